// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2.RxPermissions): on subscribe it
// checks each permission with ContextCompat.checkSelfPermission; the missing ones are asked from
// the user through a headless fragment added to the Activity, whose onRequestPermissionsResult
// emits the answers.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().toObservable().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> answers) {
                for (Permission p : answers) {
                    if (!p.granted) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /** Emits one Permission per name: granted ones at once, the others after the user answers. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<Permission> granted = new ArrayList<>();
                List<String> missing = new ArrayList<>();
                for (String name : permissions) {
                    if (ContextCompat.checkSelfPermission(mActivity, name) == PackageManager.PERMISSION_GRANTED) {
                        granted.add(new Permission(name, true, false));
                    } else {
                        missing.add(name);
                    }
                }
                Observable<Permission> known = Observable.fromIterable(granted);
                if (missing.isEmpty()) {
                    return known;
                }
                ReplaySubject<Permission> answers = ReplaySubject.create();
                fragment().ask(missing.toArray(new String[0]), answers);
                // Granted names come first, then the asked ones; the library keeps the order the
                // names were given in.
                return known.concatWith(answers);
            }
        });
    }

    private RequestFragment fragment() {
        FragmentManager manager = mActivity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that asks the Activity for permissions and receives the user's answer. */
    public static class RequestFragment extends Fragment {
        private final List<ReplaySubject<Permission>> pending = new ArrayList<>();
        private final List<String[]> asked = new ArrayList<>();

        void ask(String[] names, ReplaySubject<Permission> answers) {
            pending.add(answers);
            asked.add(names);
            requestPermissions(names, pending.size());
        }

        /** A cancelled request comes back with empty arrays and counts as denied. */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode < 1 || requestCode > pending.size() || pending.get(requestCode - 1) == null) {
                return;
            }
            ReplaySubject<Permission> answers = pending.set(requestCode - 1, null);
            String[] names = asked.get(requestCode - 1);
            for (int i = 0; i < names.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                answers.onNext(new Permission(names[i], granted,
                        !granted && shouldShowRequestPermissionRationale(names[i])));
            }
            answers.onComplete();
        }
    }
}
