// Stand-in for AndroidX AppCompatActivity: a framework Activity whose toolbar serves as its action bar.
package appbase;

import android.app.ActionBar;
import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public class CompatActivity extends Activity {
    private final Bar bar = new Bar();

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    // The support action bar
    public Bar o() {
        return bar;
    }

    // Called when the action bar's up button is pressed
    public boolean q() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return q();
        }
        return super.onOptionsItemSelected(item);
    }

    public final class Bar {
        // Shows the bar
        public void i0() {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        }

        // Home as up
        public void b0(boolean enabled) {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(enabled);
            }
        }

        // Enables the home button
        public void c0() {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setHomeButtonEnabled(true);
            }
        }
    }
}
