package com.zalbevik.steve;

/** Activity module that nothing starts; the page names it only as a field type. */
public class fina {
}
