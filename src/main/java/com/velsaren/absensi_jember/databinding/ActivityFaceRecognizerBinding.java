/*
 * Binds the activity_face_recognizer layout to typed fields so callers reach its views without
 * repeated lookups. inflate creates the view tree and passes its root to bind, which resolves
 * every required ID and returns a binding only when all of them are found; otherwise it throws.
 * getRoot returns the top-level ConstraintLayout, the same view bind received.
 */
package com.velsaren.absensi_jember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velsaren.absensi_jember.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityFaceRecognizerBinding implements ViewBinding {
    public final FrameLayout container;
    public final Button fabAdd;
    public final FloatingActionButton fabSwitchcam;
    public final LinearLayout faceRecognizeAction;
    public final TextView faceRecognizeTitle;
    private final ConstraintLayout rootView;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityFaceRecognizerBinding(ConstraintLayout rootView, FrameLayout container, Button fabAdd, FloatingActionButton fabSwitchcam, LinearLayout faceRecognizeAction, TextView faceRecognizeTitle) {
        this.rootView = rootView;
        this.container = container;
        this.fabAdd = fabAdd;
        this.fabSwitchcam = fabSwitchcam;
        this.faceRecognizeAction = faceRecognizeAction;
        this.faceRecognizeTitle = faceRecognizeTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFaceRecognizerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root afterwards only when asked; parent may be null
     * only when attachToParent is false, since addView is called on it.
     */
    public static ActivityFaceRecognizerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_face_recognizer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each ID is stored in id before its lookup so the thrown message names the view that failed;
     * with container and fab_add present but fab_switchcam absent, id is fab_switchcam's ID at the
     * throw.
     */
    public static ActivityFaceRecognizerBinding bind(View rootView) {
        int id = R.id.container;
        FrameLayout container = (FrameLayout) rootView.findViewById(R.id.container);
        if (container != null) {
            id = R.id.fab_add;
            Button fabAdd = (Button) rootView.findViewById(R.id.fab_add);
            if (fabAdd != null) {
                id = R.id.fab_switchcam;
                FloatingActionButton fabSwitchcam = (FloatingActionButton) rootView.findViewById(R.id.fab_switchcam);
                if (fabSwitchcam != null) {
                    id = R.id.face_recognize_action;
                    LinearLayout faceRecognizeAction = (LinearLayout) rootView.findViewById(R.id.face_recognize_action);
                    if (faceRecognizeAction != null) {
                        id = R.id.face_recognize_title;
                        TextView faceRecognizeTitle = (TextView) rootView.findViewById(R.id.face_recognize_title);
                        if (faceRecognizeTitle != null) {
                            return new ActivityFaceRecognizerBinding((ConstraintLayout) rootView, container, fabAdd, fabSwitchcam, faceRecognizeAction, faceRecognizeTitle);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
