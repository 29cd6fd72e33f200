/*
 * Keeps the catalogue of shows in a read-only SQLite content database, and the play log and
 * preferences in two small side databases, then turns query results into playlists and list-view
 * rows. The content-reading methods open contentDb, run one query into the shared static cursor,
 * read the rows and close the database again, so one such call must finish before the next starts.
 * miscDb is a single handle that openLogDb and openPrefsDb point at the Log or Prefs file; each
 * opener creates its file, schema and defaults on first use. playedShowIds mirrors the Log table
 * as strings, and every played check and "* " marker reads it, so loadLog must have run for those
 * checks to mean anything. _process_globals must run before anything else to create the handles,
 * cursor and list, and prepareFiles then sets the directory and file name the openers use.
 */
package com.SoldeLio.GAORLite;

import android.database.DatabaseUtils;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

@SuppressWarnings("StringConcatenationMissingWhitespace")
public class sql {
    /**
     * The static methods reach the other modules (commonModule, utilsModule, playerModule) through
     * the fields of this one instance.
     */
    private static sql mostCurrent = new sql();

    /**
     * Handle on the content database. It is re-initialized by openContentDb and closed again after
     * nearly every query.
     */
    public static SQL contentDb = null;
    /**
     * One handle shared by the Log and Prefs files; whichever opener ran last decides which file
     * it points at.
     */
    public static SQL miscDb = null;
    /**
     * Text of the most recent statement. Almost every method overwrites it, including the CREATE
     * and INSERT steps in the openers.
     */
    public static String query = "";
    /**
     * List query that loadAllShows and loadResumePlaylist replay. The genre and series loaders
     * reset it to empty, and the episode, search and recent loaders set it to their own query.
     */
    public static String lastQuery = "";
    /**
     * Shared by all content queries; getPref and loadLog use their own cursors so they don't
     * disturb a content read.
     */
    public static SQL.CursorWrapper cursor = null;
    public static String defaultArtworkLink = "";
    /**
     * ID string last written to Log, so logShow skips an immediate repeat of the same show.
     */
    public static String lastLogged = "";
    /**
     * Both are empty until prepareFiles sets them; the openers build file paths from them.
     */
    public static String dbDir = "";
    public static String dbName = "";
    /**
     * ShowID strings from Log in the order the rows come back. Lookups compare strings, so callers
     * must pass IDs as text.
     */
    public static anywheresoftware.b4a.objects.collections.List playedShowIds = null;

    public Common __c = null;
    public main mainModule = null;
    public gui guiModule = null;
    public gui_t _gui_t = null;
    public common commonModule = null;
    public player playerModule = null;
    public utils utilsModule = null;
    public downloadservice downloadServiceModule = null;
    public httputils2service httpUtils2ServiceModule = null;

    @SuppressWarnings("unused")
    public static class _mp3info {
        public boolean IsInitialized;
        public int ID;
        public String Title;
        public String Album;
        public String Artist;
        public String DisplayName;
        public int Duration;
        public String Location;

        public void Initialize() {
            IsInitialized = true;
            ID = 0;
            Title = "";
            Album = "";
            Artist = "";
            DisplayName = "";
            Duration = 0;
            Location = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    @SuppressWarnings("unused")
    public static class _fileinfo {
        public boolean IsInitialized;
        public int ID;
        public String Series;
        public String Title;
        public String Genre;
        public String AirDate;
        public int Length;
        public String Link;
        public String ArtworkLink;

        public void Initialize() {
            IsInitialized = true;
            ID = 0;
            Series = "";
            Title = "";
            Genre = "";
            AirDate = "";
            Length = 0;
            Link = "";
            ArtworkLink = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    @SuppressWarnings("unused")
    public static class _sortorder {
        public boolean IsInitialized;
        public String Name;
        public String SortName;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            SortName = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Always throws, because this module is used only through its static methods.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Appends, without clearing first, every Content ID to commonModule.playlist. The rows are in
     * whatever order SQLite returns them.
     */
    public static String buildPlaylist(final BA _ba) throws Exception{
        int _i = 0;
        openContentDb(_ba);
        query = "SELECT ID FROM Content;";
        cursor.setObject(contentDb.ExecQuery(query));
        for (_i = 0; _i <= cursor.getRowCount() - 1; _i++) {
            cursor.setPosition(_i);
            // The two branches together add an ID when skipping is off, or when skipping is on and
            // the ID is not in playedShowIds.
            if (mostCurrent.commonModule.skipAlreadyPlayed && Common.Not(isShowPlayed(_ba, BA.NumberToString(cursor.GetInt("ID"))))) {
                mostCurrent.commonModule.playlist.Add((Object) (cursor.GetInt("ID")));
            } else if (Common.Not(mostCurrent.commonModule.skipAlreadyPlayed)) {
                mostCurrent.commonModule.playlist.Add((Object) (cursor.GetInt("ID")));
            }
        }
        closeContentDb(_ba);
        return "";
    }

    /**
     * Same as buildPlaylist, limited to one genre; the genre goes through escapequotes before it
     * is put inside the quoted literal.
     */
    public static String buildPlaylistByGenre(BA _ba , String _whichgenre) throws Exception{
        int _i = 0;
        openContentDb(_ba);
        query = "SELECT ID FROM Content WHERE Genre='" + mostCurrent.utilsModule._escapequotes(_ba, _whichgenre) + "';";
        cursor.setObject(contentDb.ExecQuery(query));
        for (_i = 0; _i <= cursor.getRowCount() - 1; _i++) {
            cursor.setPosition(_i);
            if (mostCurrent.commonModule.skipAlreadyPlayed && Common.Not(isShowPlayed(_ba, BA.NumberToString(cursor.GetInt("ID"))))) {
                mostCurrent.commonModule.playlist.Add((Object) (cursor.GetInt("ID")));
            } else if (Common.Not(mostCurrent.commonModule.skipAlreadyPlayed)) {
                mostCurrent.commonModule.playlist.Add((Object) (cursor.GetInt("ID")));
            }
        }
        closeContentDb(_ba);
        return "";
    }

    /**
     * Same as buildPlaylist, limited to one series; rows come in SQLite's order, not the Sort
     * column order.
     */
    public static String buildPlaylistBySeries(BA _ba , String _whichseries) throws Exception{
        int _i = 0;

        openContentDb(_ba);
        query = "SELECT ID FROM Content WHERE Series='" + mostCurrent.utilsModule._escapequotes(_ba, _whichseries) + "';";
        cursor.setObject(contentDb.ExecQuery(query));
        for (_i = 0; _i <= cursor.getRowCount() - 1; _i++) {
            cursor.setPosition(_i);
            if (mostCurrent.commonModule.skipAlreadyPlayed && Common.Not(isShowPlayed(_ba, BA.NumberToString(cursor.GetInt("ID"))))) {
                mostCurrent.commonModule.playlist.Add((Object) (cursor.GetInt("ID")));
            } else if (Common.Not(mostCurrent.commonModule.skipAlreadyPlayed)) {
                mostCurrent.commonModule.playlist.Add((Object) (cursor.GetInt("ID")));
            }
        }
        closeContentDb(_ba);
        return "";
    }

    /**
     * Linear search of the log mirror. It matches exact strings only, so "12" finds a logged "12"
     * but "12.0" does not.
     */
    public static boolean isShowPlayed(final BA _ba , final String _id) throws Exception{
        return playedShowIds.IndexOf(_id) != -1;
    }

    /**
     * Closes only an initialized handle, so a second call does nothing.
     */
    public static String closeContentDb(BA _ba) throws Exception{
        if (contentDb.IsInitialized()) {
            contentDb.Close();
        }
        return "";
    }

    /**
     * Closes miscDb whether it was opened on Log or on Prefs.
     */
    public static String closeLogDb(BA _ba) throws Exception{
        if (miscDb.IsInitialized()) {
            miscDb.Close();
        }
        return "";
    }

    /**
     * Same handle as closeLogDb, so this closes whichever side file is open.
     */
    public static String closePrefsDb(BA _ba) throws Exception{
        if (miscDb.IsInitialized()) {
            miscDb.Close();
        }
        return "";
    }

    /**
     * Removes only a leading "The " with a capital T and a trailing space: "The Shadow" gives
     * "Shadow", while "Theatre Five" and "the Shadow" are returned unchanged.
     */
    public static String stripArticle(final BA _ba , final String _name) throws Exception{
        if (_name.startsWith("The ")) {
            return _name.substring(4);
        } else {
            return _name;
        }
    }

    /**
     * Returns the Link of the first Artwork row for the series, or defaultArtworkLink when there
     * is no row or the query throws. The database is closed on both paths because the close comes
     * after the try.
     */
    public static String getArtworkLink(BA _ba , String _series) throws Exception{
        String _link = "";
        openContentDb(_ba);
        try {
            query = "SELECT * FROM Artwork WHERE Series='" + mostCurrent.utilsModule._escapequotes(_ba, _series) + "';";
            cursor.setObject(contentDb.ExecQuery(query));
            if (cursor.getRowCount() > 0) {
                cursor.setPosition(0);
                _link = cursor.GetString("Link");
            } else {
                _link = defaultArtworkLink;
            }
        } catch (Exception e) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
            _link = defaultArtworkLink;
        }
        closeContentDb(_ba);
        return _link;
    }

    public static sql._fileinfo getFileInfo(BA _ba , String _id) throws Exception{
        sql._fileinfo _file = null;
        // Initialize is not called, so when no row matches, the string fields stay null and
        // IsInitialized stays false.
        _file = new sql._fileinfo();
        openContentDb(_ba);
        // _id goes into the SQL unquoted, so it must be numeric text.
        query = "SELECT * FROM Content WHERE ID=" + _id + ";";
        cursor.setObject(contentDb.ExecQuery(query));
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            // Parsing through a double then casting lets "12.0" as well as "12" give the ID 12.
            _file.ID = (int) (Double.parseDouble(_id));
            _file.Series = mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Series"));
            _file.Title = mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Title"));
            _file.Genre = mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Genre"));
            // AirDate and Link are stored as read, without the unescaping applied to the text
            // columns.
            _file.AirDate = cursor.GetString("AirDate");
            _file.Link = cursor.GetString("Link");
        }
        // Closed before getArtworkLink, which reopens the same handle and reuses the shared
        // cursor.
        closeContentDb(_ba);
        _file.ArtworkLink = getArtworkLink(_ba, _file.Series);
        return _file;
    }

    /**
     * Lists each distinct genre once, alphabetically, with the unescaped genre as both text and
     * value. Clearing lastQuery makes a later loadAllShows fall back to the full list.
     */
    public static String loadGenres(BA _ba , customlistview _view) throws Exception{
        int _i = 0;
        _view._clear();
        openContentDb(_ba);

        query = "SELECT DISTINCT Genre FROM Content ORDER BY Genre;";
        lastQuery = "";
        cursor.setObject(contentDb.ExecQuery(query));
        // The 1-based counter with position _i - 1 visits rows 0 to count-1.
        for (_i = 1; _i <= cursor.getRowCount(); _i++) {
            cursor.setPosition(_i - 1);

            _view._additem(mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Genre")), mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Genre")));
        }
        closeContentDb(_ba);
        return "";
    }

    /**
     * Reloads the log, then shows up to 20 of its newest entries, newest first. With 25 entries
     * _start is 5, and the loop runs _i from 24 down to 5, giving 20 rows.
     */
    public static String loadRecentlyPlayed(BA _ba , customlistview _listview) throws Exception{
        int _i = 0;
        int _start = 0;
        loadLog(_ba);
        _listview._clear();
        _start = 0;
        if (playedShowIds.getSize() > 20) {
            _start = playedShowIds.getSize() - 20;
        }

        if (playedShowIds.getSize() > 0) {
            openContentDb(_ba);
            // One query per log entry; IDs no longer in Content add nothing, and a show logged
            // several times appears several times.
            for (_i = playedShowIds.getSize() - 1; _i >= _start; _i--) {
                query = "SELECT * FROM Content WHERE ID=" + BA.ObjectToString(playedShowIds.Get(_i)) + ";";
                // lastQuery ends up as the single-ID query for the oldest entry shown.
                lastQuery = query;
                cursor.setObject(contentDb.ExecQuery(query));
                if (cursor.getRowCount() > 0) {
                    cursor.setPosition(0);
                    // An AirDate of "-" is left out of the second line, leaving just the series.
                    if (cursor.GetString("AirDate").equals("-")) {
                        _listview._additem(mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Title")) + "\n" + mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Series")), BA.NumberToString(cursor.GetInt("ID")));
                    } else {
                        _listview._additem(mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Title")) + "\n" + cursor.GetString("AirDate") + " - " + mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Series")), BA.NumberToString(cursor.GetInt("ID")));
                    }
                }
            }
            closeContentDb(_ba);
        }
        return "";
    }

    /**
     * Replays lastQuery when there is one, otherwise lists all of Content by ID, then stores the
     * query it ran. Played rows get a "* " prefix, and each item's value is its ID as a string.
     */
    public static String loadAllShows(BA _ba , customlistview _view) throws Exception{
        int _i = 0;
        _view._clear();
        openContentDb(_ba);
        if (lastQuery.length() > 0) {
            query = lastQuery;
        }
        else {
            query = "SELECT * FROM Content ORDER BY ID;";
        }
        lastQuery = query;
        cursor.setObject(contentDb.ExecQuery(query));
        for (_i = 1; _i <= cursor.getRowCount(); _i++) {
            cursor.setPosition(_i - 1);
            if (isShowPlayed(_ba, cursor.GetString("ID"))) {
                _view._additem("* " + mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Title")) + "\n" + cursor.GetString("AirDate"), BA.NumberToString(cursor.GetInt("ID")));
            } else {
                _view._additem(mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Title")) + "\n" + cursor.GetString("AirDate"), BA.NumberToString(cursor.GetInt("ID")));
            }
        }
        closeContentDb(_ba);
        return "";
    }

    /**
     * Stores the number of Content rows in commonModule.listSize; all columns are fetched just to
     * count rows.
     */
    public static String countContent(BA _ba) throws Exception{
        openContentDb(_ba);
        query = "SELECT * FROM Content;";
        cursor.setObject(contentDb.ExecQuery(query));
        mostCurrent.commonModule.listSize = cursor.getRowCount();
        closeContentDb(_ba);
        return "";
    }

    /**
     * Uses its own cursor so a content read in progress keeps its rows. The key is trimmed and
     * bound as a parameter; the result is "" when the key is absent.
     */
    public static String getPref(BA _ba , String _key) throws Exception{
        SQL.CursorWrapper _thiscursor = null;
        String _value = "";

        _thiscursor = new SQL.CursorWrapper();
        // Opening Prefs for the first time creates the file and seeds the defaults.
        openPrefsDb(_ba);
        query = "SELECT * FROM Prefs WHERE Key=?;";
        _thiscursor.setObject(miscDb.ExecQuery2(query, new String[] {_key.trim()}));
        if (_thiscursor.getRowCount() > 0) {
            _thiscursor.setPosition(0);
            _value = _thiscursor.GetString("Value");
        }
        closePrefsDb(_ba);
        return _value;
    }

    /**
     * SQL sorts by the raw name, then the list is sorted again by SortName ascending, so "The
     * Shadow" lands among the S entries. Each item's text and value are both the unescaped name.
     */
    public static String loadSeries(BA _ba , customlistview _view) throws Exception{
        anywheresoftware.b4a.objects.collections.List _sot = null;
        sql._sortorder _so = null;
        int _i = 0;

        _view._clear();
        openContentDb(_ba);
        query = "SELECT DISTINCT Series FROM Content ORDER BY Series;";
        lastQuery = "";
        cursor.setObject(contentDb.ExecQuery(query));
        _sot = new anywheresoftware.b4a.objects.collections.List();
        _sot.Initialize();
        for (_i = 1; _i <= cursor.getRowCount(); _i++) {
            cursor.setPosition(_i - 1);
            _so = new sql._sortorder();
            _so.Name = mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Series"));
            _so.SortName = stripArticle(_ba, _so.Name);
            _sot.Add((Object) (_so));
        }
        _sot.SortType("SortName", true);
        for (_i = 1; _i <= _sot.getSize(); _i++) {
            _so = (sql._sortorder) (_sot.Get(_i - 1));
            _view._additem(_so.Name, _so.Name);
        }
        closeContentDb(_ba);
        return "";
    }

    /**
     * Same as loadSeries, limited to one genre; lastQuery is cleared the same way.
     */
    public static String loadSeriesByGenre(BA _ba , customlistview _view , String _genre) throws Exception{
        anywheresoftware.b4a.objects.collections.List _sot = null;
        sql._sortorder _so = null;
        int _i = 0;

        _view._clear();
        openContentDb(_ba);
        query = "SELECT DISTINCT Series FROM Content WHERE Genre='" + mostCurrent.utilsModule._escapequotes(_ba, _genre) + "' ORDER BY Series;";
        lastQuery = "";
        cursor.setObject(contentDb.ExecQuery(query));
        _sot = new anywheresoftware.b4a.objects.collections.List();
        _sot.Initialize();
        for (_i = 1; _i <= cursor.getRowCount(); _i++) {
            cursor.setPosition(_i - 1);
            _so = new sql._sortorder();
            _so.Name = mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Series"));
            _so.SortName = stripArticle(_ba, _so.Name);
            _sot.Add((Object) (_so));
        }
        _sot.SortType("SortName", true);
        for (_i = 1; _i <= _sot.getSize(); _i++) {
            _so = (sql._sortorder) (_sot.Get(_i - 1));
            _view._additem(_so.Name, _so.Name);
        }
        closeContentDb(_ba);
        return "";
    }

    /**
     * Unescapes Link, unlike getFileInfo, which stores Link as read. Returns "" when the ID has no
     * row.
     */
    public static String getLink(BA _ba , String _showid) throws Exception{
        String _link = "";
        openContentDb(_ba);
        query = "SELECT Link FROM Content WHERE ID=" + _showid + ";";
        cursor.setObject(contentDb.ExecQuery(query));
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            _link = mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Link"));
        }
        closeContentDb(_ba);
        return _link;
    }

    /**
     * Parses the TimeStamp column of the first row with DateTime.DateParse and returns ticks. It
     * returns 0 when there is no row or when the query or parse throws, and the exception is
     * recorded on the BA.
     */
    public static long getTimeStamp(BA _ba) throws Exception{
        long _thetimestamp = 0L;
        openContentDb(_ba);

        try {
            query = "SELECT * FROM TimeStamp;";
            cursor.setObject(contentDb.ExecQuery(query));
            if (cursor.getRowCount() > 0) {
                cursor.setPosition(0);
                _thetimestamp = Common.DateTime.DateParse(cursor.GetString("TimeStamp"));
            }
        } catch (Exception e) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
        }

        closeContentDb(_ba);
        return _thetimestamp;
    }

    /**
     * Returns the unescaped Title for the ID, or "" when no row matches.
     */
    public static String getTitle(BA _ba , String _showid) throws Exception{
        String _title = "";
        openContentDb(_ba);
        query = "SELECT Title FROM Content WHERE ID=" + _showid + ";";
        cursor.setObject(contentDb.ExecQuery(query));
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            _title = mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Title"));
        }
        closeContentDb(_ba);
        return _title;
    }

    /**
     * An empty series name does nothing and leaves the view as it was.
     */
    public static String loadSeriesEpisodes(BA _ba , customlistview _episodes , String _forseries) throws Exception{
        int _i = 0;

        if (_forseries.length() > 0) {
            _episodes._clear();
            openContentDb(_ba);
            // Orders by the Sort column and, if that query throws, runs it again ordered by ID;
            // lastQuery keeps whichever one ran.
            try {
                query = "SELECT * FROM Content WHERE Series='" + mostCurrent.utilsModule._escapequotes(_ba, _forseries) + "' ORDER BY Sort;";
                cursor.setObject(contentDb.ExecQuery(query));
            } catch (Exception e) {
                (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                query = "SELECT * FROM Content WHERE Series='" + mostCurrent.utilsModule._escapequotes(_ba, _forseries) + "' ORDER BY ID;";
                cursor.setObject(contentDb.ExecQuery(query));
            }
            lastQuery = query;
            for (_i = 1; _i <= cursor.getRowCount(); _i++) {
                cursor.setPosition(_i - 1);
                if (isShowPlayed(_ba, cursor.GetString("ID"))) {
                    _episodes._additem("* " + mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Title")) + "\n" + cursor.GetString("AirDate"), BA.NumberToString(cursor.GetInt("ID")));
                } else {
                    _episodes._additem(mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Title")) + "\n" + cursor.GetString("AirDate"), BA.NumberToString(cursor.GetInt("ID")));
                }
            }
            closeContentDb(_ba);
        }
        return "";
    }

    /**
     * Lists the shown show's whole series and selects its row. getFileInfo runs first because it
     * opens and closes the database itself.
     */
    public static String loadEpisodesAroundShow(BA _ba , customlistview _episodes , String _showid) throws Exception{
        int _i = 0;
        int _curpos = 0;
        sql._fileinfo _file = null;
        _file = getFileInfo(_ba, _showid);
        _episodes._clear();
        openContentDb(_ba);
        try {
            query = "SELECT * FROM Content WHERE Series='" + mostCurrent.utilsModule._escapequotes(_ba, _file.Series) + "' ORDER BY Sort;";
            cursor.setObject(contentDb.ExecQuery(query));
        } catch (Exception e) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
            query = "SELECT * FROM Content WHERE Series='" + mostCurrent.utilsModule._escapequotes(_ba, _file.Series) + "' ORDER BY ID;";
            cursor.setObject(contentDb.ExecQuery(query));
        }
        lastQuery = query;
        _curpos = 0;
        for (_i = 1; _i <= cursor.getRowCount(); _i++) {
            cursor.setPosition(_i - 1);
            // The int ID is compared with the parsed double; if no row matches, the selection
            // stays at row 0.
            if (cursor.GetInt("ID") == Double.parseDouble(_showid)) {
                _curpos = _i - 1;
            }

            if (isShowPlayed(_ba, cursor.GetString("ID"))) {
                _episodes._additem("* " + mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Title")) + "\n" + cursor.GetString("AirDate"), BA.NumberToString(cursor.GetInt("ID")));
            } else {
                _episodes._additem(mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Title")) + "\n" + cursor.GetString("AirDate"), BA.NumberToString(cursor.GetInt("ID")));
            }
        }
        closeContentDb(_ba);
        // The selection is set after the rows are added, so the index refers to a filled list.
        _episodes._setselection(_curpos);
        return "";
    }

    /**
     * Replaces the playlist with the start show followed by the shows after it in series order;
     * earlier episodes are left out. With the order 3, 7, 9, 12 and a start of 9, the result is
     * [9, 12], and 12 is dropped if skipping is on and it was played.
     */
    public static String loadPlaylistFrom(BA _ba , int _start) throws Exception{
        sql._fileinfo _file = null;
        int _i = 0;
        boolean _started = false;
        int _id = 0;

        _file = getFileInfo(_ba, BA.NumberToString(_start));
        mostCurrent.commonModule.playlist.Clear();
        // The start show goes in first whatever its played state; if it is not in the series, it
        // is the only entry.
        mostCurrent.commonModule.playlist.Add((Object) (_start));
        _started = false;
        openContentDb(_ba);
        try {
            query = "SELECT * FROM Content WHERE Series='" + mostCurrent.utilsModule._escapequotes(_ba, _file.Series) + "' ORDER BY Sort;";
            cursor.setObject(contentDb.ExecQuery(query));
        } catch (Exception e) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
            query = "SELECT * FROM Content WHERE Series='" + mostCurrent.utilsModule._escapequotes(_ba, _file.Series) + "' ORDER BY ID;";
            cursor.setObject(contentDb.ExecQuery(query));
        }
        lastQuery = query;
        for (_i = 0; _i <= cursor.getRowCount() - 1; _i++) {
            cursor.setPosition(_i);
            _id = (int) (cursor.GetInt("ID"));
            if (_id == _start) {
                _started = true;

            }
            // The start row sets the flag but is excluded here because it already heads the list.
            if (_started && _id != _start) {
                if (mostCurrent.commonModule.skipAlreadyPlayed) {
                    if (Common.Not(isShowPlayed(_ba, BA.NumberToString(_id)))) {
                        mostCurrent.commonModule.playlist.Add((Object) (_id));
                    }
                }
                else {
                    mostCurrent.commonModule.playlist.Add((Object) (_id));
                }
            }
        }
        closeContentDb(_ba);
        return "";
    }

    /**
     * sqlEscapeString quotes the value and doubles any quotes in it. It is used as a LIKE pattern,
     * so the caller supplies any % wildcards.
     */
    public static String loadByAirDate(BA _ba , customlistview _results , String _datevalue) throws Exception{
        int _i = 0;
        _results._clear();
        openContentDb(_ba);
        query = "SELECT * FROM Content WHERE AirDate LIKE " + DatabaseUtils.sqlEscapeString(_datevalue) + " ORDER BY AirDate;";
        lastQuery = query;
        cursor.setObject(contentDb.ExecQuery(query));
        if (cursor.getRowCount() > 0) {
            for (_i = 1; _i <= cursor.getRowCount(); _i++) {
                cursor.setPosition(_i - 1);
                if (isShowPlayed(_ba, cursor.GetString("ID"))) {
                    _results._additem("* " + mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Title")) + "\n" + cursor.GetString("AirDate") + " - " + mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Series")), BA.NumberToString(cursor.GetInt("ID")));
                } else {
                    _results._additem(mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Title")) + "\n" + cursor.GetString("AirDate") + " - " + mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Series")), BA.NumberToString(cursor.GetInt("ID")));
                }
            }
        } else {
            // A placeholder row whose value is "0" marks an empty result.
            _results._additem("No Shows Found!", BA.NumberToString(0));
        }
        closeContentDb(_ba);
        return "";
    }

    /**
     * Rebuilds playedShowIds from every Log row, initializing the list the first time and clearing
     * it after that; it uses its own cursor.
     */
    public static String loadLog(BA _ba) throws Exception{
        SQL.CursorWrapper _thiscursor = null;
        int _i = 0;
        _thiscursor = new SQL.CursorWrapper();
        openLogDb(_ba);

        query = "SELECT * FROM Log;";
        _thiscursor.setObject(miscDb.ExecQuery(query));
        if (Common.Not(playedShowIds.IsInitialized())) {
            playedShowIds.Initialize();
        } else {
            playedShowIds.Clear();
        }
        if (_thiscursor.getRowCount() > 0) {
            for (_i = 0; _i <= _thiscursor.getRowCount() - 1; _i++) {
                _thiscursor.setPosition(_i);
                playedShowIds.Add((Object) (_thiscursor.GetString("ShowID")));
            }
        }
        closeLogDb(_ba);
        return "";
    }

    /**
     * Inserts the ID into Log unless it equals lastLogged, then always reloads playedShowIds so
     * the new entry counts as played at once.
     */
    public static String logShow(BA _ba , Object _id) throws Exception{
        if (Common.Not(_id.equals(lastLogged))) {
            Common.LogImpl("514811140", "Logging: " + BA.ObjectToString(_id), 0);
            query = "INSERT INTO Log (ShowID) VALUES (?);";
            openLogDb(_ba);
            miscDb.ExecNonQuery2(query, Common.ArrayToList(new Object[] {BA.ObjectToString(_id)}));
            closeLogDb(_ba);
            // Set only after the insert and close have succeeded.
            lastLogged = BA.ObjectToString(_id);
        }
        loadLog(_ba);
        return "";
    }

    /**
     * Opened without create, so the file must already exist; prepareFiles copies it from the
     * assets when it is missing.
     */
    public static String openContentDb(BA _ba) throws Exception{
        contentDb.Initialize(dbDir, dbName, false);
        return "";
    }

    /**
     * The first call creates the Log file and its table; later calls just reopen it.
     */
    public static String openLogDb(BA _ba) throws Exception{
        if (Common.File.Exists(dbDir, "Log")) {
            miscDb.Initialize(dbDir, "Log", false);
        } else {
            miscDb.Initialize(dbDir, "Log", true);

            query = "CREATE TABLE Log (ID INTEGER PRIMARY KEY, ShowID TEXT);";
            miscDb.ExecNonQuery(query);
        }
        return "";
    }

    /**
     * Defaults are seeded only when the file is created; an existing Prefs file is never changed
     * here.
     */
    public static String openPrefsDb(BA _ba) throws Exception{
        if (Common.File.Exists(dbDir, "Prefs")) {
            miscDb.Initialize(dbDir, "Prefs", false);
        } else {
            miscDb.Initialize(dbDir, "Prefs", true);
            query = "CREATE TABLE Prefs (ID INTEGER PRIMARY KEY, Key TEXT, Value TEXT);";
            miscDb.ExecNonQuery(query);

            query = "INSERT INTO Prefs (Key, Value) VALUES ('Play Tune Sound','Y');";
            miscDb.ExecNonQuery(query);

            query = "INSERT INTO Prefs (Key, Value) VALUES ('WiFi Only','N');";
            miscDb.ExecNonQuery(query);

            query = "INSERT INTO Prefs (Key, Value) VALUES ('Ask For DL','Y');";
            miscDb.ExecNonQuery(query);

            query = "INSERT INTO Prefs (Key, Value) VALUES ('Continuous Play','Y');";
            miscDb.ExecNonQuery(query);

            query = "INSERT INTO Prefs (Key, Value) VALUES ('Skip Already Played','N');";
            miscDb.ExecNonQuery(query);

            query = "INSERT INTO Prefs (Key, Value) VALUES ('Show Time','N');";
            miscDb.ExecNonQuery(query);

            query = "INSERT INTO Prefs (Key, Value) VALUES ('Show Volume Sliders','N');";
            miscDb.ExecNonQuery(query);
        }

        return "";
    }

    /**
     * Creates the handles, cursor and list that every other method dereferences, so it must run
     * first.
     */
    public static String _process_globals() throws Exception {
        contentDb = new SQL();
        miscDb = new SQL();
        query = "";
        lastQuery = "";
        cursor = new SQL.CursorWrapper();
        defaultArtworkLink = "";
        lastLogged = "";
        dbDir = "";
        dbName = "";
        playedShowIds = new anywheresoftware.b4a.objects.collections.List();

        return "";
    }

    public static String loadResumePlaylist(BA _ba , customlistview _view) throws Exception {
        int _i = 0;
        int _curpos = 0;
        // This re-runs whatever the last list query was. Every stored lastQuery selects * from
        // Content, which supplies the ID, Title, AirDate and Series columns read below. With no
        // lastQuery nothing happens and resumeOnStart is left as it is.
        if (lastQuery.length() > 0) {
            openContentDb(_ba);
            // Runs lastQuery directly and leaves the query field as it was.
            cursor.setObject(contentDb.ExecQuery(lastQuery));
            if (cursor.getRowCount() > 0) {
                _view._clear();
                _curpos = 0;
                for (_i = 0; _i <= cursor.getRowCount() - 1; _i++) {
                    cursor.setPosition(_i);
                    // A string comparison against the player's current track ID; when it finds no
                    // match, row 0 is selected.
                    if (cursor.GetString("ID").equals(mostCurrent.playerModule._currenttrackid)) {
                        _curpos = _i;
                    }

                    if (isShowPlayed(_ba, cursor.GetString("ID"))) {
                        _view._additem("* " + mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Title")) + "\n" + cursor.GetString("AirDate") + " - " + mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Series")), BA.NumberToString(cursor.GetInt("ID")));
                    } else {
                        _view._additem(mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Title")) + "\n" + cursor.GetString("AirDate") + " - " + mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Series")), BA.NumberToString(cursor.GetInt("ID")));
                    }
                }
            } else {
                _curpos = 0;
            }
            closeContentDb(_ba);
            // Cleared even when the replayed query returned no rows.
            mostCurrent.commonModule.resumeOnStart = false;
            _view._setselection(_curpos);
        }
        return "";
    }

    /**
     * Substring match on Title, with % on both sides of the escaped text, ordered by Series then
     * Title. Rows show title, air date and series.
     */
    public static String loadShowsByTitle(BA _ba , customlistview _v , String _thetitle) throws Exception {
        int _i = 0;
        _v._clear();
        openContentDb(_ba);
        query = "SELECT * FROM Content WHERE Title LIKE '%" + mostCurrent.utilsModule._escapequotes(_ba, _thetitle) + "%' ORDER BY Series,Title;";
        lastQuery = query;
        cursor.setObject(contentDb.ExecQuery(query));
        if (cursor.getRowCount() > 0) {
            for (_i = 1; _i <= cursor.getRowCount(); _i++) {
                cursor.setPosition(_i - 1);

                if (isShowPlayed(_ba, cursor.GetString("ID"))) {
                    _v._additem("* " + mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Title")) + "\n" + cursor.GetString("AirDate") + " - " + mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Series")), BA.NumberToString(cursor.GetInt("ID")));
                } else {
                    _v._additem(mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Title")) + "\n" + cursor.GetString("AirDate") + " - " + mostCurrent.utilsModule._unescapequotes(_ba, cursor.GetString("Series")), BA.NumberToString(cursor.GetInt("ID")));
                }
            }
        } else {
            _v._additem("No Shows Found!", BA.NumberToString(0));
        }
        closeContentDb(_ba);

        return "";
    }

    // Sets the value getArtworkLink returns when a series has no artwork row
    public static String setDefaultArtworkLink(final BA _ba , final String _link) throws Exception{
        defaultArtworkLink = _link;
        return "";
    }

    /**
     * Moves each plain file from the default external folder to the internal folder by copy then
     * delete, skipping subfolders. It then fixes the database location and creates the local and
     * temp folders.
     */
    public static String prepareFiles(BA _ba) throws Exception{
        anywheresoftware.b4a.objects.collections.List _files = null;
        int _i = 0;

        _files = new anywheresoftware.b4a.objects.collections.List();
        _files = Common.File.ListFiles(Common.File.getDirDefaultExternal());
        if (_files.IsInitialized()) {
            for (_i = 0; _i <= _files.getSize() - 1; _i++) {
                if (Common.Not(Common.File.IsDirectory(Common.File.getDirDefaultExternal(), BA.ObjectToString(_files.Get(_i))))) {
                    Common.LogImpl("512779532", "Moving: " + BA.ObjectToString(_files.Get(_i)), 0);
                    Common.File.Copy(Common.File.getDirDefaultExternal(), BA.ObjectToString(_files.Get(_i)), Common.File.getDirInternal(), BA.ObjectToString(_files.Get(_i)));
                    Common.File.Delete(Common.File.getDirDefaultExternal(), BA.ObjectToString(_files.Get(_i)));
                }
            }
        }
        dbDir = Common.File.getDirInternal();

        dbName = "Content.db";
        if (Common.Not(Common.File.Exists(dbDir, "local"))) {
            Common.File.MakeDir(dbDir, "local");

        }
        if (Common.Not(Common.File.Exists(dbDir, "temp"))) {
            Common.File.MakeDir(dbDir, "temp");

        }
        // The bundled database is copied only when none exists, so an existing Content.db,
        // including one just moved in, is kept.
        if (Common.Not(Common.File.Exists(dbDir, dbName))) {
            Common.File.Copy(Common.File.getDirAssets(), dbName, dbDir, dbName);
        }

        return "";
    }

    /**
     * A key whose stored value is empty counts as missing and takes the INSERT branch. getPref
     * opens and closes Prefs before this method opens it again to write, and the argument order
     * follows the placeholders of each statement.
     */
    public static String setPref(BA _ba , String _key , String _value) throws Exception{
        anywheresoftware.b4a.objects.collections.List _args = null;
        if (getPref(_ba, _key).length() == 0) {
            query = "INSERT INTO Prefs (Key, Value) VALUES (?,?);";
            _args = Common.ArrayToList(new Object[] {_key.trim(), _value.trim()});
        } else {
            query = "UPDATE Prefs SET Value=? WHERE Key=?;";
            _args = Common.ArrayToList(new Object[] {_value.trim(), _key.trim()});
        }
        openPrefsDb(_ba);
        miscDb.ExecNonQuery2(query, _args);
        closePrefsDb(_ba);
        return "";
    }
}
