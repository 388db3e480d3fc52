/*
 * Binds the face_detect_dialog layout, whose root is a LinearLayout holding an ImageView and a
 * Button. inflate builds the tree and passes it to bind, which returns a binding only if both
 * views are found.
 */
package com.velsaren.absensi_jember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.velsaren.absensi_jember.R;

public final class FaceDetectDialogBinding implements ViewBinding {
    public final ImageView dlgImage;
    public final Button dlgOke;
    private final LinearLayout rootView;

    private FaceDetectDialogBinding(LinearLayout rootView, ImageView dlgImage, Button dlgOke) {
        this.rootView = rootView;
        this.dlgImage = dlgImage;
        this.dlgOke = dlgOke;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FaceDetectDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, as addView is then called on it.
     */
    public static FaceDetectDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.face_detect_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * dlg_image is checked first, so if both views are missing the message names dlg_image.
     */
    public static FaceDetectDialogBinding bind(View rootView) {
        int id = R.id.dlg_image;
        ImageView dlgImage = (ImageView) rootView.findViewById(R.id.dlg_image);
        if (dlgImage != null) {
            id = R.id.dlg_oke;
            Button dlgOke = (Button) rootView.findViewById(R.id.dlg_oke);
            if (dlgOke != null) {
                return new FaceDetectDialogBinding((LinearLayout) rootView, dlgImage, dlgOke);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
