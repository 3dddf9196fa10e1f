package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's list and player screens.
 */
public class BaseActivity extends AppCompatActivity {
}
