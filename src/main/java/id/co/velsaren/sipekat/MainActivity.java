/*
 * Hosts the app's tabs in one container: each navigation pick builds a fresh fragment and replaces
 * the shown one.
 */
package id.co.velsaren.sipekat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.co.velsaren.sipekat.activity.LoginActivity;
import id.co.velsaren.sipekat.fragments.HistoryFragment;
import id.co.velsaren.sipekat.fragments.LayananFragment;
import id.co.velsaren.sipekat.fragments.NotifikasiFragment;
import id.co.velsaren.sipekat.fragments.ProfileFragment;
import id.co.velsaren.sipekat.fragments.chat.ChatFragment;
import id.co.velsaren.sipekat.helpers.GlobalSharedPreferences;

/**
 * The main screen after login: the bottom navigation swaps the services, notifications,
 * complaints, history and profile fragments in one container.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        GlobalSharedPreferences.withValidation(this, LoginActivity.class);

        BottomNavigationView navigation = findViewById(R.id.main_bottom_navigation);
        // Returning true marks the tapped item as selected.
        navigation.setOnNavigationItemSelectedListener(item -> {
            showFragment(fragmentFor(item.getItemId()));
            return true;
        });
        // Only on first creation. After recreation, the fragment manager restores the fragment
        // that was shown, and this would replace it with the services screen.
        if (savedInstanceState == null) showFragment(new LayananFragment());
    }

    /**
     * Each pick builds a new fragment, so tab state is not kept between switches. Any unknown id
     * falls back to the services screen.
     */
    private Fragment fragmentFor(int itemId) {
        if (itemId == R.id.menu_notifikasi) return new NotifikasiFragment();
        if (itemId == R.id.menu_komplain) return new ChatFragment();
        if (itemId == R.id.menu_history) return new HistoryFragment();
        if (itemId == R.id.menu_profile) return new ProfileFragment();
        return new LayananFragment();
    }

    private void showFragment(Fragment fragment) {
        // Not added to the back stack, so Back leaves the activity instead of returning to the
        // previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }
}
