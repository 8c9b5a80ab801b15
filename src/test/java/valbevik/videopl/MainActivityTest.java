package valbevik.videopl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import valbevik.videopl.Activities.MainActivity;
import valbevik.videopl.Fragments.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHomeScreenAfterLoading() throws Exception {
        MainActivity activity = Device.launch();

        assertEquals("XVN HD Video Player", activity.getSupportActionBar().getTitle());
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        assertTrue(navigationView.getMenu().findItem(R.id.nav_home).isChecked());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loading).getVisibility());
        assertTrue(activity.getFragmentManager().findFragmentByTag("home") instanceof HomeFragment);
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
