// Stand-in for RxPermissions' headless fragment: makes the permission requests and hands each answer to its waiting callback.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {
    interface Answer {
        void granted(boolean allGranted);
    }

    private final SparseArray<Answer> waiting = new SparseArray<>();
    private int nextRequestCode = 1;

    void ask(String[] permissions, Answer answer) {
        // Unlike the library's fragment, which uses one fixed request code, each call here gets
        // its own code, cycling from 1 to 65535, and that code is keyed to its callback.
        int requestCode = nextRequestCode;
        nextRequestCode = nextRequestCode % 0xFFFF + 1;
        waiting.put(requestCode, answer);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Answer answer = waiting.get(requestCode);
        if (answer == null) {
            return;
        }
        waiting.remove(requestCode);
        boolean all = grantResults.length > 0;
        for (int result : grantResults) {
            all &= result == PackageManager.PERMISSION_GRANTED;
        }
        answer.granted(all);
    }
}
