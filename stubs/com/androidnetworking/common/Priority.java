// Stand-in for Fast Android Networking's Priority, written for this project's callers. OkHttp has
// no request priority, so ANRequest accepts it and sends every request alike.
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH
}
