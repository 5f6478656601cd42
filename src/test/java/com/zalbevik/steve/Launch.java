package com.zalbevik.steve;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import songserver.SongServer;

/** The app's start under Robolectric, with the song server stand-in: prints the screen and the B4A log. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** Launches main and lets the song job finish. */
    static main start() throws InterruptedException {
        // setup takes main through create, start and resume.
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // Tests look at the screen only after the song job has put its results there.
        settle();
        return activity;
    }

    /** Lets the main looper run until the song job is done: its thread, named httpjob, has ended. */
    static void settle() throws InterruptedException {
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().equals("httpjob"))) Thread.sleep(10);
        // Once the job thread has ended, all its posted results are queued; idle then runs them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launch() throws Exception {
        // The server lives only while the app starts; the log is printed after it closes.
        try (SongServer server = new SongServer()) {
            print(start().getWindow().getDecorView().findViewById(android.R.id.content), "");
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A")) System.out.println("B4A: " + item.msg);
    }

    /**
     * Prints each view's position and size, indented by depth, with the text of any TextView.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getLeft() + "," + view.getTop() + " " + view.getWidth() + "x" + view.getHeight()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
