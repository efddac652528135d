// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): Android permission requests as RxJava
// Observables. Permissions already granted answer at once; the rest are requested through a headless
// support Fragment added to the activity, and answered from the platform's permission state when its
// onRequestPermissionsResult comes back. REQUEST_INSTALL_PACKAGES is an app-op, not a runtime
// permission, so it is never requested: it answers at once with PackageManager.canRequestPackageInstalls()
// (API 26+; below that the permission does not exist and it answers granted).
package com.tbruyelle.rxpermissions2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits true once every permission is granted, or false as soon as one is not.
     */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /**
     * Emits one Permission per name, then completes.
     */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            // Names already granted are emitted before the ones still to be asked, so answers can
            // come out of the given order; the library emits them in the order the names were
            // passed.
            for (String name : permissions) {
                if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(name)) {
                    emitter.onNext(new Permission(name, canRequestPackageInstalls(), false));
                } else if (isGranted(activity, name)) {
                    emitter.onNext(new Permission(name, true, false));
                } else {
                    missing.add(name);
                }
            }
            if (missing.isEmpty()) {
                emitter.onComplete();
            } else {
                fragment().request(missing.toArray(new String[0]), emitter);
            }
        });
    }

    /**
     * Emits one Permission for all the names: granted when every one is, with a rationale when any
     * denied one has it.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList()
                .map(answers -> new Permission(String.join(", ", permissions),
                        answers.stream().allMatch(p -> p.granted),
                        answers.stream().anyMatch(p -> p.shouldShowRequestPermissionRationale)))
                .toObservable();
    }

    private boolean canRequestPackageInstalls() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls();
    }

    private static boolean isGranted(FragmentActivity activity, String name) {
        return ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
    }

    private PermissionsFragment fragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * Headless fragment that makes the requests and answers each when its result comes back.
     */
    public static class PermissionsFragment extends Fragment {
        private final SparseArray<String[]> pendingNames = new SparseArray<>();
        private final SparseArray<ObservableEmitter<Permission>> pendingEmitters = new SparseArray<>();
        private int lastRequestCode;

        void request(String[] permissions, ObservableEmitter<Permission> emitter) {
            // Every call makes its own platform request; the library shares one pending request
            // among subscribers that ask for the same permission.
            int requestCode = ++lastRequestCode;
            pendingNames.put(requestCode, permissions);
            pendingEmitters.put(requestCode, emitter);
            requestPermissions(permissions, requestCode);
        }

        /**
         * The answer is read from the platform's state, not from grantResults. A request the
         * platform cancelled (empty results: dismissed, or made while another was pending) answers
         * nothing, so a caller that asks again on a rationale does not loop.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            String[] names = pendingNames.get(requestCode);
            ObservableEmitter<Permission> emitter = pendingEmitters.get(requestCode);
            if (names == null) {
                return;
            }
            pendingNames.remove(requestCode);
            pendingEmitters.remove(requestCode);
            if (permissions.length == 0) {
                return;
            }
            for (String name : names) {
                boolean granted = isGranted(getActivity(), name);
                emitter.onNext(new Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name)));
            }
            emitter.onComplete();
        }
    }
}
