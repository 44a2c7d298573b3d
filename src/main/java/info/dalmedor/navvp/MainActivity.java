/*
 * On creation, builds one DataBase for this activity and calls createDatabase, then openDatabase.
 * On destroy, it calls closeDataBase on that same field.
 */
package info.dalmedor.navvp;

import android.app.Activity;
import android.os.Bundle;

import info.dalmedor.navvp.database.DataBase;

import java.io.IOException;
import java.sql.SQLException;

/**
 * The launcher: installs the bundled database on first start and opens it.
 */
public class MainActivity extends Activity {
    private DataBase dataBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBase = new DataBase(this);
        try {
            // Create and open share one try, so if createDatabase throws, openDatabase is skipped.
            dataBase.createDatabase();
            dataBase.openDatabase();
        } catch (IOException | SQLException e) {
        }
    }

    @Override
    protected void onDestroy() {
        try {
            dataBase.closeDataBase();
        } catch (SQLException e) {
        }
        super.onDestroy();
    }
}
