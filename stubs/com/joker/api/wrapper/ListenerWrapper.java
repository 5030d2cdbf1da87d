// Stand-in for Permissions4M (com.joker.api; not served): only the members this app uses, handed on to Android runtime permissions.
package com.joker.api.wrapper;

public class ListenerWrapper {

    public interface PermissionRequestListener {

        void permissionGranted(int requestCode);

        void permissionDenied(int requestCode);

        /**
         * The stub's request() never calls this, while the library calls it when a rationale
         * should be shown before asking again.
         */
        void permissionRationale(int requestCode);
    }
}
