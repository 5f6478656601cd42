// Stand-in for the B4X library module b4xcollections that B4A compiles into an app; the app names it only as
// a field type.
package com.zalbevik.steve;

public class b4xcollections {
}
