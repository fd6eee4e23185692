package com.telvovia.stbemu.gui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.telvovia.stbemu.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A splash screen fed by MainActivity's progress: each message is shown as it comes, and the
 * splash hides when the progress completes.
 */
public abstract class BaseSplashScreenFragment extends Fragment {

    private Disposable progress;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The splash is in the activity's layout, so this runs during setContentView, before
        // MainActivity sends its first message.
        progress = ((MainActivity) getActivity()).getProgressSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showProgress, error -> hideSplash(), this::hideSplash);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (progress != null) {
            progress.dispose();
        }
    }

    public abstract void showProgress(String message);

    public abstract void hideSplash();
}
