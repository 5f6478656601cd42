package com.zalbevik.steve;

/** The service module; the page names it only as a field type. */
public class starter {
}
