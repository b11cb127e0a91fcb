package com.zalvario.wama.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The local store: the signed-in user, the current point of sale and the picker lists. A plain
 * Application is enough, the store needs only a context.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseHandlerTest {

    private DatabaseHandler db;

    @Before
    public void open() {
        db = new DatabaseHandler(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        db.close();
    }

    /** As after login: the user is saved, read back by the id kept in USER_ID, then removed on logout. */
    @Test
    public void userComesBackWithPhotoAndPointOfSaleUntilLogout() {
        UserDTO user = new UserDTO();
        user.setId(7L);
        user.setFirstName("Ann");
        user.setAuthorities(Collections.singleton("ROLE_OPERATOR"));
        user.setPointOfSale(pointOfSale(3L, "Main shop"));
        user.setRawPhoto(new byte[]{1, 2, 3});
        db.saveUserInfo(user);

        // Saving again under the same id replaces the row (the point of sale was changed).
        user.setPointOfSale(pointOfSale(4L, "Warehouse"));
        db.saveUserInfo(user);

        UserDTO stored = db.loadUserInfo(7L + "");
        assertNotNull(stored);
        assertEquals("Warehouse", stored.getPointOfSale().getName());
        assertTrue(stored.hasRole("ROLE_OPERATOR"));
        assertArrayEquals(new byte[]{1, 2, 3}, stored.getRawPhoto());
        assertEquals(1, count("user_info"));

        db.deleteUserInfo(stored.getId() + "");
        assertNull(db.loadUserInfo("7"));
    }

    @Test
    public void savingAnotherPointOfSaleReplacesTheCurrentOne() {
        db.savePointOfSale(pointOfSale(3L, "Main shop"));
        db.savePointOfSale(pointOfSale(4L, "Warehouse"));

        assertEquals(1, count("point_of_sale"));
        try (Cursor cursor = db.getReadableDatabase().rawQuery("SELECT id, name FROM point_of_sale", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(4L, cursor.getLong(0));
            assertEquals("Warehouse", cursor.getString(1));
        }
    }

    /** The country picker and the currency settings read their lists from the store. */
    @Test
    public void pickerListsAreFilledAndCurrenciesFoundByTheirId() {
        List<Country> countries = db.getCompanyCountriesList();
        assertFalse(countries.isEmpty());
        assertTrue(countries.stream().anyMatch(c -> "IT".equals(c.getCode()) && "Italy".equals(c.toString())));

        List<Currency> currencies = db.getCurrencies();
        assertFalse(currencies.isEmpty());
        Currency euro = currencies.stream().filter(c -> "EUR".equals(c.getCode())).findFirst().orElse(null);
        assertNotNull(euro);
        assertEquals("EUR", db.getCurrencyById(euro.getId() + "").getCode());
        assertNull(db.getCurrencyById("-1"));
    }

    private PointOfSale pointOfSale(Long id, String name) {
        PointOfSale pointOfSale = new PointOfSale();
        pointOfSale.setId(id);
        pointOfSale.setName(name);
        return pointOfSale;
    }

    private long count(String table) {
        try (Cursor cursor = db.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }
}
