// Stand-in for the B4X library module httputils2service that B4A compiles into an app; the app names it only as
// a field type.
package com.zalbevik.steve;

public class httputils2service {
}
