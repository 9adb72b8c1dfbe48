package app.base.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens that need nothing beyond AppCompat.
 */
public class BaseActivity extends AppCompatActivity {
}
