/*
 * Inflates the history screen, makes its toolbar the host activity's action bar and titles it
 * "History".
 */
package id.co.velsaren.sipekat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import id.co.velsaren.sipekat.R;

public class HistoryFragment extends Fragment {

    private Toolbar toolbar;
    private ImageView imageNoData;
    private RecyclerView recyclerViewMorningRollHistory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        toolbar = view.findViewById(R.id.toolbar_history);
        imageNoData = view.findViewById(R.id.image_no_data);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle("History");
        return view;
    }

}
