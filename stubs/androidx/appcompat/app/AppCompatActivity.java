// Stand-in for AndroidX AppCompatActivity: a framework Activity whose toolbar serves as its action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    private final Bar bar = new Bar();

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public Bar getSupportActionBar() {
        return bar;
    }

    // Called when the action bar's up button is pressed
    public boolean onSupportNavigateUp() {
        // Always false here; AndroidX's version navigates to the parent activity when one is
        // declared and returns true then.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return onSupportNavigateUp();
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

        public void setDisplayHomeAsUpEnabled(boolean enabled) {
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
