/*
 * Fetches the clock-in rows for one machine id and shows them in a list. onCreate first attaches
 * an empty adapter, then queues the request. When the answer arrives, the JSON array is parsed and
 * each object is appended on the UI thread. Any read or parse error ends in the same toast as a
 * network failure.
 */
package com.velsaren.absensi_jember;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.velsaren.absensi_jember.databinding.ActivityRiwayatJamBinding;
import com.velsaren.absensi_jember.databinding.ItemRiwayatJamBinding;
import com.velsaren.absensi_jember.utils.Constants;
import com.velsaren.absensi_jember.utils.UtilPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the clock-ins recorded for the attendance machine id saved at login, one row of kode and
 * waktu each.
 */
public class RiwayatJamActivity extends AppCompatActivity {

    private ArrayAdapter<JSONObject> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRiwayatJamBinding binding = ActivityRiwayatJamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Resource id 0 is never inflated, because getView builds every row from
        // ItemRiwayatJamBinding.
        adapter = new ArrayAdapter<JSONObject>(this, 0) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // A recycled row is rebound to its views, not inflated again.
                ItemRiwayatJamBinding item = convertView == null
                        ? ItemRiwayatJamBinding.inflate(getLayoutInflater(), parent, false)
                        : ItemRiwayatJamBinding.bind(convertView);
                JSONObject row = getItem(position);
                // optString gives an empty string when a key is missing, so a short object still
                // shows a row.
                item.textKode.setText(row.optString("kode"));
                item.textWaktu.setText(row.optString("waktu"));
                return item.getRoot();
            }
        };
        binding.listRiwayatJam.setAdapter(adapter);

        // Null when no machine id was saved at login; the request is still sent.
        String mesinId = new UtilPreferences(this).getString(Constants.KEY_MESIN_ID, null);
        RetrofitClient.getInstance().getApi().riwayat_jam(mesinId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit gives a null body for non-2xx answers, which end here quietly with no
                // toast.
                if (response.body() == null) return;
                try {
                    // The body can be read only once, so it is turned into a string a single time
                    // here.
                    JSONArray rows = new JSONArray(response.body().string());
                    runOnUiThread(() -> {
                        // Rows are added on the UI thread, since the adapter drives the ListView.
                        for (int i = 0; i < rows.length(); i++) adapter.add(rows.optJSONObject(i));
                    });
                } catch (IOException | JSONException e) {
                    // A body that can't be read or isn't a JSON array is reported like a network
                    // failure.
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                runOnUiThread(() -> Toast.makeText(RiwayatJamActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show());
            }
        });
    }
}
