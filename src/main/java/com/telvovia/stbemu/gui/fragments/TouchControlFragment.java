/*
 * Touch-control screen. onCreateView inflates its layout, binds the layout and switch button
 * fields through ButterKnife, routes raw touches on the root view to a TouchListener, and wires
 * the switch button back to the activity's page 0. onDestroyView unbinds, which sets both bound
 * fields to null. pause, quit and resume wrap the layout in an Optional, so they show, hide or
 * focus it only while it is bound and do nothing at other times.
 */
package com.telvovia.stbemu.gui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.gui.TouchListener;
import com.telvovia.stbemu.interfaces.ControlActions;
import com.lannoren.R;

public class TouchControlFragment extends Fragment implements View.OnClickListener, ControlActions {
    @BindView(R.id.touch_control_layout)
    ViewGroup mTouchControlLayout;

    @BindView(R.id.switch_to_touch)
    ImageButton mSwitchToTouch;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.touch_control_fragment, container, false);
        // The unbinder is kept so onDestroyView can clear the bound fields; both fields are usable
        // only after this line.
        unbinder = ButterKnife.bind(this, view);

        view.setOnTouchListener(new TouchListener());

        mSwitchToTouch.setOnClickListener(TouchControlClickListener.create(this));

        return view;
    }

    /**
     * Uses page index 0 with the flag set; the host activity must be a MainActivity or the cast
     * throws.
     */
    void onSwitchClicked(View view) {
        ((MainActivity) getActivity()).setCurrentPage(0, true);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void reset() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time throws, so this must run exactly once per bind.
        unbinder.unbind();
    }

    @Override
    public void pause() {
        Optional.ofNullable(mTouchControlLayout).ifPresent(ShowViewConsumer.getInstance());
    }

    @Override
    public void quit() {
        Optional.ofNullable(mTouchControlLayout).ifPresent(HideViewConsumer.getInstance());
    }

    @Override
    public void resume() {
        Optional.ofNullable(mTouchControlLayout).ifPresent(FocusViewConsumer.getInstance());
    }

    @Override
    public void start() {

    }
}
