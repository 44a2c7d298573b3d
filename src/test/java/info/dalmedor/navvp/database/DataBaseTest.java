/*
 * Exercises DataBase's recent and favourite lists against an activity started under Robolectric.
 * Each test adds WordModel entries built by the word helper, then reads, checks and deletes them.
 * The field initialisers run for each test instance, so every test gets its own started activity
 * and DataBase.
 */
package info.dalmedor.navvp.database;

import static org.junit.Assert.assertEquals;

import info.dalmedor.navvp.MainActivity;
import info.dalmedor.navvp.WordModel.WordModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {
    /**
     * setup() drives the activity through create, start and resume, so onCreate has already called
     * createDatabase and openDatabase.
     */
    private final ActivityController<MainActivity> app =
            Robolectric.buildActivity(MainActivity.class).setup();
    private final DataBase dataBase = new DataBase(app.get());

    private static WordModel word(String word, String meaning) {
        WordModel model = new WordModel();
        model.setWord(word);
        model.setMeaning(meaning);
        return model;
    }

    @Test
    public void recentWordsComeBackOnceEachInOrderAndAreCleared() {
        dataBase.addRecent(word("water", "aqua"));
        dataBase.addRecent(word("fire", "ignis"));
        // This adds "water" again with a new meaning. The list below shows it is not stored twice
        // and keeps the first meaning, aqua, and its original position.
        dataBase.addRecent(word("water", "unda"));

        List<WordModel> recent = dataBase.getAllRecentWord();
        assertEquals(2, recent.size());
        assertEquals("water", recent.get(0).getWord());
        assertEquals("aqua", recent.get(0).getMeaning());
        assertEquals("fire", recent.get(1).getWord());
        assertEquals("ignis", recent.get(1).getMeaning());

        dataBase.deleteAllRecent();
        assertEquals(0, dataBase.getAllRecentWord().size());
    }

    @Test
    public void favouritesAreFoundListedAndDeleted() {
        dataBase.addFavourite(word("earth", "terra"));

        // checkerInDb returns 1 for a stored favourite and 0 for an absent one.
        assertEquals(1, dataBase.checkerInDb("earth"));
        assertEquals(0, dataBase.checkerInDb("air"));
        List<WordModel> favourites = dataBase.getAllFavouriteWord();
        assertEquals(1, favourites.size());
        assertEquals("earth", favourites.get(0).getWord());
        assertEquals("terra", favourites.get(0).getMeaning());

        // deleteFromFavourite returns 1 on the first call and 0 once the row is gone.
        assertEquals(1, dataBase.deleteFromFavourite("earth"));
        assertEquals(0, dataBase.deleteFromFavourite("earth"));
        assertEquals(0, dataBase.checkerInDb("earth"));
    }

    @Test
    public void savedWordsSurviveASecondStart() {
        dataBase.addFavourite(word("earth", "terra"));
        // Destroying the activity runs closeDataBase before a second start reruns createDatabase,
        // and the assert shows the saved favourite is kept.
        app.destroy();

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, new DataBase(second).checkerInDb("earth"));
    }
}
