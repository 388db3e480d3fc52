/*
 * Renders the history adapters into a RecyclerView built by hand and checks the text and
 * visibility of their rows. The activity is only created, not set up, and is given the app theme
 * so the row layouts inflate with their styles. The row helper attaches an adapter, measures and
 * lays out a 1000 by 3000 area, and returns the child at a position. Child index equals adapter
 * position only while every row fits on screen. The tests check the dash shown for missing values,
 * salary formatting, and the single empty card shown when there is no data.
 */
package id.co.velsaren.sipekat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import id.co.velsaren.sipekat.adapter.RiwayatGajiAdapter;
import id.co.velsaren.sipekat.adapter.RiwayatJabatanAdapter;
import id.co.velsaren.sipekat.adapter.RiwayatPangkatAdapter;
import id.co.velsaren.sipekat.adapter.RiwayatPendidikanAdapter;
import id.co.velsaren.sipekat.models.RiwayatGaji;
import id.co.velsaren.sipekat.models.RiwayatJabatan;
import id.co.velsaren.sipekat.models.RiwayatPangkatModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RiwayatAdaptersTest {
    private Activity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // get without setup skips the lifecycle, so no layout is set and no network call is made.
        activity = Robolectric.buildActivity(MainActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
    }

    private View row(RecyclerView.Adapter<?> adapter, int position) {
        list.setAdapter(adapter);
        // measure(0, 0) passes UNSPECIFIED specs. The layout call that follows fixes the real
        // bounds.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(position);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pangkatRowShowsDashForMissingValues() {
        RiwayatPangkatAdapter adapter = new RiwayatPangkatAdapter(activity);
        // Only no_sk and pangkat are given. The golongan in brackets and the penetap fall back to
        // "-", and the TMT field is hidden as INVISIBLE.
        adapter.setOneItem(new Gson().fromJson("{\"no_sk\":\"823/1\",\"pangkat\":\"Penata\"}", RiwayatPangkatModel.class));
        View row = row(adapter, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.cardview).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.cardviewKosong).getVisibility());
        assertEquals("823/1", text(row, R.id.item_riwayat_txt_nomor_sk));
        assertEquals("Penata (-)", text(row, R.id.item_riwayat_txt_pangkat_golongan));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.item_riwayat_txt_tmt_sk).getVisibility());
        assertEquals("-", text(row, R.id.item_riwayat_txt_pejabat_penetap));
    }

    @Test
    public void gajiListFormatsSalary() {
        RiwayatGajiAdapter adapter = new RiwayatGajiAdapter(activity);
        // The second item is empty, so getItemCount is 2 and its salary shows "-".
        adapter.setList(Arrays.asList(
                new Gson().fromJson("{\"gaji_pokok\":\"3500000\",\"tmt_sk\":\"2020-01-01\"}", RiwayatGaji.class),
                new Gson().fromJson("{}", RiwayatGaji.class)));
        assertEquals(2, adapter.getItemCount());
        View row = row(adapter, 0);
        // 3500000 is shown with comma grouping after the "Rp. " prefix.
        assertEquals("Rp. 3,500,000", text(row, R.id.item_riwayat_txt_jenis_kenaikan));
        assertEquals("2020-01-01", text(row, R.id.item_riwayat_txt_tmt_sk));
        assertEquals("-", text(list.getChildAt(1), R.id.item_riwayat_txt_jenis_kenaikan));
    }

    @Test
    public void emptyOrNoDataShowsOneEmptyCard() {
        RiwayatJabatanAdapter jabatan = new RiwayatJabatanAdapter(activity);
        jabatan.setOneItem(new RiwayatJabatan());
        // setEmpty after setOneItem still leaves one item, drawn as the empty card.
        jabatan.setEmpty();
        assertEquals(1, jabatan.getItemCount());
        View row = row(jabatan, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.cardviewKosong).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.cardview).getVisibility());

        RiwayatPendidikanAdapter pendidikan = new RiwayatPendidikanAdapter();
        // A new education adapter with no data also reports one item, the empty card.
        assertEquals(1, pendidikan.getItemCount());
        assertEquals(View.VISIBLE, row(pendidikan, 0).findViewById(R.id.cardviewKosong).getVisibility());
    }
}
