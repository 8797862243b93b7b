package com.elnevex.audiodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevex.audiodownloader.activity.MenuActivity;
import com.elnevex.audiodownloader.data.Mp3SearchHistory;
import com.elnevex.audiodownloader.mp3Ui.Mp3ItemAdapter;
import com.elnevex.audiodownloader.mp3Ui.Mp3SearchActivity;
import com.elnevex.audiodownloader.mp3_android_util.view.SearchEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInServer;

/**
 * Exercises Mp3SearchActivity against the catalogue served locally. The tests cover submitting a
 * query, the load-more row, error and empty-result states with retry, history kept across screens,
 * the menu, back handling, and a WebView that fails to initialise. Rows are read from the
 * RecyclerView's bound view holders, so the waits poll until the rows shown equal the expected
 * list. The final test checks Mp3SearchHistory on its own.
 */
public class SearchTest extends AppTestBase {

    private Mp3SearchActivity open() {
        return launch(Mp3SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), Mp3SearchActivity.class));
    }

    private static void submit(Mp3SearchActivity a, String query) {
        // Opens the search bar first, then sets the text and fires the IME search action, which
        // goes through the EditText's editor-action listener.
        a.findViewById(R.id.btnSearch).performClick();
        EditText edit = ((SearchEditText) a.findViewById(R.id.edtSearch)).getEditText();
        edit.setText(query);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Row titles as shown, "more" for the load-more row. */
    private static List<String> rows(Mp3SearchActivity a) {
        RecyclerView rec = a.findViewById(R.id.recView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rec.getAdapter().getItemCount(); i++) {
            Mp3ItemAdapter.ViewHolder vh = (Mp3ItemAdapter.ViewHolder) rec.findViewHolderForAdapterPosition(i);
            // A position without a bound holder gives null, so the list can't equal an expected
            // list that has no nulls, and the waits keep polling.
            rows.add(vh == null ? null : vh.layLoadMore.getVisibility() == View.VISIBLE ? "more" : vh.txtName.getText().toString());
        }
        return rows;
    }

    private static void waitForRows(Mp3SearchActivity a, List<String> expected) {
        waitFor(() -> rows(a).equals(expected));
    }

    private static int visibility(Mp3SearchActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static String text(Mp3SearchActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void searchShowsFirstPageWithLoadMoreRowAndClosesTheBar() {
        Mp3SearchActivity a = open();
        a.findViewById(R.id.btnSearch).performClick();
        assertEquals(View.VISIBLE, visibility(a, R.id.laySearch));
        submit(a, "rain");
        // Page one holds two songs followed by the load-more row; a successful search hides both
        // the placeholder text and the search bar.
        waitForRows(a, Arrays.asList("Rain On The Roof", "Summer Rain Walk", "more"));
        assertEquals(View.GONE, visibility(a, R.id.txtRecHolder));
        assertEquals(View.GONE, visibility(a, R.id.laySearch));
    }

    @Test
    public void loadMoreShowsAllResultsAndDropsTheRow() {
        Mp3SearchActivity a = open();
        submit(a, "rain");
        waitFor(() -> rows(a).contains("more"));
        RecyclerView rec = a.findViewById(R.id.recView);
        ((Mp3ItemAdapter.ViewHolder) rec.findViewHolderForAdapterPosition(2)).txtLoadMore.performClick();
        waitForRows(a, Arrays.asList("Rain On The Roof", "Summer Rain Walk", "Rain And Thunder"));
        waitFor(() -> a.getString(R.string.no_more_results).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedSearchOffersRetryWhichShowsTheLastQuerysResults() throws Exception {
        Mp3SearchActivity a = open();
        // Only HTTPS goes to the closed port; the probe still reaches the server over http, so the
        // app reports a search error rather than a lost connection.
        StandInServer.routeHttpsTo(closedPort());
        submit(a, "snow");
        waitFor(() -> visibility(a, R.id.btn_retry) == View.VISIBLE);
        assertEquals(a.getString(R.string.an_error_occurred_try_again), text(a, R.id.txtRecHolder));
        assertEquals(View.VISIBLE, visibility(a, R.id.txtRecHolder));

        // A retry that still fails brings the retry button back and leaves no dialog showing.
        a.findViewById(R.id.btn_retry).performClick();
        waitFor(() -> visibility(a, R.id.btn_retry) == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With routing restored, retry runs the last query, snow, whose single match is shown, and
        // the placeholder and retry button are hidden.
        StandInServer.routeHttpsTo(server.getPort());
        a.findViewById(R.id.btn_retry).performClick();
        waitForRows(a, Arrays.asList("Snow, Ice: Live"));
        assertEquals(View.GONE, visibility(a, R.id.txtRecHolder));
        assertEquals(View.GONE, visibility(a, R.id.btn_retry));
    }

    /** A WebView whose settings can't be had, failing with an exception that has no message. */
    @Implements(WebView.class)
    public static class ShadowBrokenWebView extends ShadowWebView {
        /**
         * For tests configured with this shadow, every getSettings call throws an exception whose
         * message is null.
         */
        @Implementation
        protected WebSettings getSettings() {
            throw new IllegalStateException();
        }
    }

    @Test
    @Config(shadows = ShadowBrokenWebView.class)
    public void webViewInitErrorWithoutMessageClosesTheScreen() {
        Mp3SearchActivity a = open();
        // The screen finishes during setup, and the toast shows the generic error text because the
        // exception carries no message.
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.an_error_occurred_try_again), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyIsKeptAcrossScreensAndItsItemsSearchAgain() {
        Mp3SearchActivity first = open();
        // Three searches with one repeat: history keeps rain once, at the front as the most
        // recent, then sun.
        for (String q : new String[] {"rain", "sun", "rain"}) {
            submit(first, q);
            idle(200);
        }
        // Destroys the first screen so that the history has to outlast it to appear on the next
        // one.
        current.close();

        Mp3SearchActivity a = open();
        a.findViewById(R.id.btnHistory).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        assertEquals(2, popup.getMenu().size());
        assertEquals("rain", popup.getMenu().getItem(0).getTitle().toString());
        assertEquals("sun", popup.getMenu().getItem(1).getTitle().toString());
        // Calls the listener directly, as a tap on the menu item would; choosing sun searches it
        // again and shows its one result.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        waitForRows(a, Arrays.asList("Sunny Morning"));
    }

    @Test
    public void settingsButtonAndMenuKeyOpenMenuWhoseBackCloses() {
        Mp3SearchActivity a = open();
        a.findViewById(R.id.btnSettings).performClick();
        assertTrue(started(MenuActivity.class));
        MenuActivity menu = (MenuActivity) launchNext();
        menu.findViewById(R.id.btnBack).performClick();
        assertTrue(menu.isFinishing());

        // onKeyUp returns true for the menu key and starts MenuActivity, as the settings button
        // does.
        assertTrue(a.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
        assertTrue(started(MenuActivity.class));
    }

    @Test
    public void backClosesTheSearchBarThenTheScreen() {
        Mp3SearchActivity a = open();
        a.findViewById(R.id.btnSearch).performClick();
        // The first back only hides the open search bar; the second finishes the activity.
        a.onBackPressed();
        assertEquals(View.GONE, visibility(a, R.id.laySearch));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyQueryIsRefusedAndNotKept() {
        Mp3SearchActivity a = open();
        a.findViewById(R.id.btnSearch).performClick();
        EditText edit = ((SearchEditText) a.findViewById(R.id.edtSearch)).getEditText();
        // With empty text the listener returns false, leaving the action unconsumed; the bar stays
        // open, no loading dialog appears and nothing is stored.
        assertFalse(shadowOf(edit).getOnEditorActionListener().onEditorAction(edit, EditorInfo.IME_ACTION_SEARCH, null));
        idle(500);
        assertEquals(View.VISIBLE, visibility(a, R.id.laySearch));
        assertNull(ShadowDialog.getLatestDialog());

        a.findViewById(R.id.btnHistory).performClick();
        // With no history stored, the button shows a toast and no popup.
        assertEquals(a.getString(R.string.no_search_history_available), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
    }

    @Test
    public void noResultsShowsTextAndRetry() {
        Mp3SearchActivity a = open();
        submit(a, "zzzz");
        waitFor(() -> visibility(a, R.id.btn_retry) == View.VISIBLE);
        // A query matching nothing shows the no-results text with a retry button, unlike a failed
        // request, which shows the error text.
        assertEquals(a.getString(R.string.no_results_found), text(a, R.id.txtRecHolder));
        assertEquals(View.VISIBLE, visibility(a, R.id.txtRecHolder));
    }

    @Test
    public void noConnectionShowsToast() {
        Mp3SearchActivity a = open();
        // Stopping the server also makes the connectivity probe fail, so the app reports no
        // internet rather than a search error.
        server.stop();
        submit(a, "rain");
        waitFor(() -> a.getString(R.string.unable_to_connect_internet).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void historyKeepsAtMostMaxWithRepeatsMovedToFront() {
        // Capacity 3 with a, b, c, d, b: adding d drops a, the oldest, and searching b again moves
        // it to the front instead of adding a duplicate, giving b, d, c.
        Mp3SearchHistory history = new Mp3SearchHistory(3);
        for (String q : new String[] {"a", "b", "c", "d", "b"}) {
            history.search(q);
        }
        assertEquals(Arrays.asList("b", "d", "c"), history.getHistory(RuntimeEnvironment.getApplication()));
    }
}
