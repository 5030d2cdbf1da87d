// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2; not served): the app only names the type.
package com.tbruyelle.rxpermissions2;

/**
 * Empty, unlike the library class, which is built from an activity or fragment and requests
 * permissions.
 */
public class RxPermissions {
}
