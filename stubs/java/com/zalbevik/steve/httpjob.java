// Stand-in for HttpJob, the B4X library class of HttpUtils2 that B4A compiles into an app: posts a
// string with HttpURLConnection off the main thread, then raises JobDone(job) on the target's BA on
// the main thread. A refused connection or an HTTP error gives _success false and
// its _errormessage.
package com.zalbevik.steve;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob {
    public String _jobname = "";
    public boolean _success = false;
    public String _errormessage = "";
    private Object target;
    private String response = "";

    public String _initialize(BA ba, String name, Object target) {
        _jobname = name;
        this.target = target;
        return "";
    }

    public String _poststring(String link, String text) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(text.getBytes(StandardCharsets.UTF_8));
                }
                _success = connection.getResponseCode() / 100 == 2;
                if (_success) response = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                else _errormessage = connection.getResponseMessage();
            } catch (IOException e) {
                _success = false;
                _errormessage = e.toString();
            }
            ((B4AClass.ImplB4AClass) target).ba.raiseEventFromDifferentThread(this, null, 0, "jobdone", true, new Object[] {this});
        }, "httpjob").start();
        return "";
    }

    public String _getstring() {
        return response;
    }
}
