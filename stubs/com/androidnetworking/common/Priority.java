/* Stand-in for Fast Android Networking's request priority (see AndroidNetworking): the one value this app uses. */
package com.androidnetworking.common;

/**
 * Only LOW is here. The library also has MEDIUM, HIGH and IMMEDIATE.
 */
public enum Priority {
    LOW
}
