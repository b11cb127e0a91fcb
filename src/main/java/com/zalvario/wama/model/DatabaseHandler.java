package com.zalvario.wama.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalvario.wama.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's local SQLite store: the signed-in user (with the downloaded profile picture), the
 * point of sale the user works in, and the countries and currencies the pickers offer. The schema
 * and the country and currency lists are in res/raw/init_db.sql. Users and points of sale are
 * kept as their JSON form, so they come back with every field the server sent.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "wama.db";

    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_USER_INFO = "user_info";
    private static final String TABLE_POINT_OF_SALE = "point_of_sale";
    private static final String TABLE_COUNTRY = "country";
    private static final String TABLE_CURRENCY = "currency";

    private final Context context;

    private final Gson gson = new Gson();

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Runs every statement of res/raw/init_db.sql: the tables, then the country and currency
     * lists.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String statement : readStatements()) {
            db.execSQL(statement);
        }
    }

    /**
     * The store holds nothing that cannot be fetched again, so an older schema is dropped and
     * created anew.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_INFO);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_POINT_OF_SALE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COUNTRY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CURRENCY);
        onCreate(db);
    }

    /**
     * Splits the script into statements: "--" comment lines are skipped and a statement ends at
     * a line ending with ";".
     */
    private List<String> readStatements() {
        List<String> statements = new ArrayList<>();
        InputStream input = context.getResources().openRawResource(R.raw.init_db);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8))) {
            StringBuilder statement = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                String trimmed = line.trim();
                if (trimmed.isEmpty() || trimmed.startsWith("--")) {
                    continue;
                }
                statement.append(line).append('\n');
                if (trimmed.endsWith(";")) {
                    statements.add(statement.toString());
                    statement.setLength(0);
                }
            }
            if (statement.toString().trim().length() > 0) {
                statements.add(statement.toString());
            }
        } catch (IOException e) {
            Log.e("WAMALOG", "Cannot read the database script", e);
        }
        return statements;
    }

    /**
     * Stores the user under its id, replacing an earlier copy of the same user. The profile
     * picture (rawPhoto) goes in its own column because it never appears in the JSON.
     */
    public void saveUserInfo(UserDTO user) {
        if (user == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("id", String.valueOf(user.getId()));
        values.put("data", gson.toJson(user));
        values.put("raw_photo", user.getRawPhoto());
        getWritableDatabase().insertWithOnConflict(TABLE_USER_INFO, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The user stored under this id, with its profile picture, or null when there is none.
     */
    public UserDTO loadUserInfo(String id) {
        if (id == null) {
            return null;
        }
        try (Cursor cursor = getReadableDatabase().query(TABLE_USER_INFO, new String[]{"data", "raw_photo"},
                "id = ?", new String[]{id}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserDTO user = gson.fromJson(cursor.getString(0), UserDTO.class);
            user.setRawPhoto(cursor.isNull(1) ? null : cursor.getBlob(1));
            return user;
        }
    }

    public void deleteUserInfo(String id) {
        getWritableDatabase().delete(TABLE_USER_INFO, "id = ?", new String[]{id});
    }

    /**
     * Makes this the current point of sale: the one stored before is removed, so only one is kept.
     * A null point of sale changes nothing.
     */
    public void savePointOfSale(PointOfSale pointOfSale) {
        if (pointOfSale == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE_POINT_OF_SALE, null, null);
            ContentValues values = new ContentValues();
            values.put("id", pointOfSale.getId());
            values.put("name", pointOfSale.getName());
            values.put("data", gson.toJson(pointOfSale));
            db.insert(TABLE_POINT_OF_SALE, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Every country of the list, by name.
     */
    public List<Country> getCompanyCountriesList() {
        List<Country> countries = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_COUNTRY, new String[]{"id", "code", "name"},
                null, null, null, null, "name")) {
            while (cursor.moveToNext()) {
                Country country = new Country();
                country.setId(cursor.getLong(0));
                country.setCode(cursor.getString(1));
                country.setName(cursor.getString(2));
                countries.add(country);
            }
        }
        return countries;
    }

    /**
     * Every currency of the list, by name.
     */
    public List<Currency> getCurrencies() {
        List<Currency> currencies = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_CURRENCY, CURRENCY_COLUMNS,
                null, null, null, null, "name")) {
            while (cursor.moveToNext()) {
                currencies.add(toCurrency(cursor));
            }
        }
        return currencies;
    }

    /**
     * The currency with this id (its text form, as the currency picker keeps it), or null.
     */
    public Currency getCurrencyById(String id) {
        try (Cursor cursor = getReadableDatabase().query(TABLE_CURRENCY, CURRENCY_COLUMNS,
                "id = ?", new String[]{id}, null, null, null)) {
            return cursor.moveToFirst() ? toCurrency(cursor) : null;
        }
    }

    private static final String[] CURRENCY_COLUMNS = {"id", "code", "name", "symbol", "num_decimals"};

    /**
     * Builds the currency through its JSON form, with the field names the server uses.
     */
    private Currency toCurrency(Cursor cursor) {
        JsonObject json = new JsonObject();
        json.addProperty("id", cursor.getLong(0));
        json.addProperty("code", cursor.getString(1));
        json.addProperty("name", cursor.getString(2));
        json.addProperty("symbol", cursor.getString(3));
        json.addProperty("numDecimals", cursor.getInt(4));
        return gson.fromJson(json, Currency.class);
    }
}
