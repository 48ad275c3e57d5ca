/*
 * Signs the user in against a remote service, or lets them go on without an account, and then
 * hands over to TelemetryActivity. onCreate forwards straight to telemetry when an account of
 * TYPE_ACCOUNT already exists, and otherwise shows the form. auth posts the email and password,
 * and on a success code it writes the whole JSON reply to the private file leagueFile and replaces
 * any stored account with one named by the email. The account and leagueFile are the state these
 * paths share: a login writes both, and the no-login button removes both.
 */
package it.dralefen.formula.telemetry.android;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import www.sanju.motiontoast.MotionToast;
import www.sanju.motiontoast.MotionToastStyle;

public class LoginActivity extends AppCompatActivity {
    // UI references.
    private EditText emailInput;
    private EditText passwordInput;
    private TextView nologin;
    private ProgressBar  spinner;

    private static final String TAG = "LoginActivity";
    /**
     * The same type string is used for every lookup, removal and creation here, so after a
     * successful login exactly one account of this type exists.
     */
    public static final String TYPE_ACCOUNT = "formula_league.eu";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountManager am = AccountManager.get(this);
        Account[] accounts = am.getAccountsByType(TYPE_ACCOUNT);

        // Any existing account counts as logged in. startActivity does not end this method, so the
        // layout below is still set up and this screen stays beneath telemetry in the back stack.
        if (accounts.length > 0) {
            Intent intent = new Intent(this, TelemetryActivity.class);
            startActivity(intent);
        }

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_login);
        nologin = findViewById(R.id.no_login);
        emailInput = findViewById(R.id.email_input);
        passwordInput = findViewById(R.id.password_input);
        spinner = findViewById(R.id.icon_spn);

        // EdgeToEdge lets content draw behind the status and navigation bars, so the root view is
        // padded by the system bar insets to keep the form visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        nologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager accountManager = AccountManager.get(LoginActivity.this);
                Account[] accounts = accountManager.getAccountsByType(TYPE_ACCOUNT);
                // Removing every account means the next onCreate shows the login form again
                // instead of skipping it.
                for(Account account: accounts) accountManager.removeAccountExplicitly(account);

                // This is the file that openFileOutput writes in auth. File collapses the doubled
                // slash when it normalizes the path, so deleting here drops any league data saved
                // by an earlier login.
                File jsonDataFile = new File(getFilesDir().getAbsolutePath() +
                        "//leagueFile");
                if (jsonDataFile.exists()) jsonDataFile.delete();
                Intent intent = new Intent(LoginActivity.this, TelemetryActivity.class);
                startActivity(intent);
            }
        });

    }
    /**
     * Takes a View so it fits a click callback; the view itself is unused. An empty email or
     * password stops before any network call. For example, a filled email with an empty password
     * shows the warning toast and leaves the spinner hidden.
     */
    public void auth(View v){
        String mail = emailInput.getText().toString();
        String psw = passwordInput.getText().toString();
        if(mail.isEmpty() || psw.isEmpty())
        {
            MotionToast.Companion.darkToast(this,
                    "WARNING",
                    "Email and Password needed",
                    MotionToastStyle.WARNING,
                    MotionToast.GRAVITY_BOTTOM,
                    MotionToast.LONG_DURATION,
                    ResourcesCompat.getFont(this, www.sanju.motiontoast.R.font.helvetica_regular));
            return;
        }

        spinner.setVisibility(View.VISIBLE);
        // A new queue is made for each attempt and stopped in both the success and error
        // callbacks, so its worker threads do not outlive the single request.
        RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.racing-hub.example/live/link",
                response -> {
                    queue.stop();
                    spinner.setVisibility(View.GONE);
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        // Success means only that the code field reads "0" as text. get accepts
                        // any JSON type, so a numeric 0 also passes after toString. A missing code
                        // field throws and ends in the Throwable branch.
                        if(jsonResponse.get("code").toString().equals("0"))
                        {
                            String fileContents = jsonResponse.toString();
                            // Write failures are caught and ignored, so the account is still
                            // created even when leagueFile was not saved.
                            try (FileOutputStream fos = openFileOutput("leagueFile", Context.MODE_PRIVATE)) {
                                fos.write(fileContents.getBytes());
                            } catch (IOException e) { }
                            AccountManager accountManager = AccountManager.get(LoginActivity.this);
                            Account[] accounts = accountManager.getAccountsByType(TYPE_ACCOUNT);
                            // Old accounts are removed first, and then one account named by the
                            // email is added, with the typed password as its stored password.
                            // These AccountManager calls can throw SecurityException, which the
                            // first catch turns into the failure toast.
                            for(Account account: accounts) accountManager.removeAccountExplicitly(account);
                            final Account account = new Account(mail, TYPE_ACCOUNT);
                            accountManager.addAccountExplicitly(account, psw, null);

                            Intent intent = new Intent(LoginActivity.this, TelemetryActivity.class);
                            startActivity(intent);
                        }
                        else{
                            MotionToast.Companion.darkToast(this,
                                    "ERROR",
                                    "Login Failed",
                                    MotionToastStyle.ERROR,
                                    MotionToast.GRAVITY_BOTTOM,
                                    MotionToast.LONG_DURATION,
                                    ResourcesCompat.getFont(this, www.sanju.motiontoast.R.font.helvetica_regular));
                        }
                    }catch (SecurityException ex){
                        MotionToast.Companion.darkToast(this,
                                "ERROR",
                                "Login Failed",
                                MotionToastStyle.ERROR,
                                MotionToast.GRAVITY_BOTTOM,
                                MotionToast.LONG_DURATION,
                                ResourcesCompat.getFont(this, www.sanju.motiontoast.R.font.helvetica_regular));
                    }catch(Throwable ex){
                        // Reached on malformed JSON or any other error from the steps above, all
                        // shown to the user as the same failure toast.
                        MotionToast.Companion.darkToast(this,
                                "ERROR",
                                "Login Failed",
                                MotionToastStyle.ERROR,
                                MotionToast.GRAVITY_BOTTOM,
                                MotionToast.LONG_DURATION,
                                ResourcesCompat.getFont(this, www.sanju.motiontoast.R.font.helvetica_regular));
                    }
                }, error -> {
            // Network, timeout or HTTP error status: the same cleanup as the success path, then
            // the failure toast.
            queue.stop();
            spinner.setVisibility(View.GONE);
            MotionToast.Companion.darkToast(this,
                    "ERROR",
                    "Login Failed",
                    MotionToastStyle.ERROR,
                    MotionToast.GRAVITY_BOTTOM,
                    MotionToast.LONG_DURATION,
                    ResourcesCompat.getFont(this, www.sanju.motiontoast.R.font.helvetica_regular));
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mail", mail);
                params.put("psw", psw);
                return params;
            }
        };

        queue.add(stringRequest);
    }
}
