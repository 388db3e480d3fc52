/*
 * A full-width dialog that lists saved attendance locations and opens the attendance screen for
 * the one tapped. When the view is created, it reads a JSON array string from preferences and
 * parses each object into a LokasiAbsensi. It then replaces the adapter's list with these and
 * hides the progress bar. The dialog is the adapter's click listener, so a tap starts
 * AbsensiActivity with that location's name, coordinates and radius, and then closes the dialog.
 * The binding is held only from onViewCreated until onDestroyView.
 */
package com.velsaren.absensi_jember.ui.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.velsaren.absensi_jember.R
import com.velsaren.absensi_jember.databinding.FragmentLokasiAbsensiDialogBinding
import com.velsaren.absensi_jember.models.LokasiAbsensi
import com.velsaren.absensi_jember.ui.absensi.AbsensiActivity
import com.velsaren.absensi_jember.utils.UtilPreferences
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONArray

class LokasiAbsensiDialog : DialogFragment(), LokasiAbsensiAdapter.OnItemListener {

    companion object{

        @JvmStatic
        fun newInstance(): LokasiAbsensiDialog {
            return LokasiAbsensiDialog()
        }
    }


    private var fragmentBinding: FragmentLokasiAbsensiDialogBinding? = null
    private val adapter = LokasiAbsensiAdapter(this)
    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_lokasi_absensi_dialog, container, false)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog window exists. It makes the dialog span the screen
        // width, with its height fitted to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentLokasiAbsensiDialogBinding.bind(view).apply {
            fragmentBinding = this
        }
        val utilPreferences = UtilPreferences(requireContext())

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        binding.recyclerview.adapter = adapter

        // With no locations saved the list is empty.
        val lokasiJson = utilPreferences.getString("lokasi_absen_","[]").toString()
        Log.d("TAG", "onViewCreated: $lokasiJson")
        // The constructor throws JSONException if the stored text is not a JSON array.
        val json = JSONArray(lokasiJson)
        // The adapter is a field that lives longer than the view, so clearing it first stops a
        // re-created view from listing each location twice.
        adapter.list.clear()
        for (x in 0 until  json.length()){
            // Each entry needs id, nama, satuan_kerja_id, lat, lng and radius. The getters throw
            // if one is missing, which stops the whole load.
            val obj = json.getJSONObject(x)
            val lokasi = LokasiAbsensi()
            lokasi.id = obj.getString("id")
            lokasi.nama = obj.getString("nama")
            lokasi.satuanKerjaId = obj.getString("satuan_kerja_id")
            lokasi.latitude = obj.getDouble("lat")
            lokasi.longitude = obj.getDouble("lng")
            // The stored radius goes into distance and is later passed to AbsensiActivity as the
            // allowed distance.
            lokasi.distance = obj.getDouble("radius")

            adapter.list.add(lokasi)
        }
        adapter.notifyDataSetChanged()

        binding.progressbar.visibility = View.GONE
    }


    override fun onDestroyView() {
        fragmentBinding = null
        super.onDestroyView()
        disposable.clear()
    }

    override fun onItemClick(item: LokasiAbsensi) {
        try {
            AbsensiActivity.start(requireContext(),item.nama, item.latitude, item.longitude, item.distance)
        }catch (e:Exception){
            Toast.makeText(
                requireContext(),
                "Terjadi Kesalahan : " + e.message,
                Toast.LENGTH_LONG
            ).show()
        }

        dismiss()
    }
}
