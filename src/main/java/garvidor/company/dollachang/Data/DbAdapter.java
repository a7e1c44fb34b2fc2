/*
 * Wraps a prepackaged SQLite database named "dollachang" whose "files" table holds one row per
 * media item, together with its course, training, teacher, category, user and a numeric status. A
 * caller builds a DbAdapter, calls createDatabase() to copy the bundled asset into the app's
 * database folder when no file is there yet, and then calls open() to set mDB. Every query,
 * insert, update and delete goes through mDB, so calling any of them before open() dereferences a
 * null field. Rows with status 2 are the ones the listing and player queries return, and the
 * player queries also require type 2. Rows with status 0 are the ones SELECT_ITEM_DOWNLOAD_RANDOM
 * and COUNT_ITEM_DOWNLOAD look for.
 */
package garvidor.company.dollachang.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import garvidor.company.dollachang.Models.Obj_Data;
import garvidor.company.dollachang.Models.Obj_File;

public class DbAdapter {
   /**
    * The helper constructor passes the literal 1 rather than this constant, so changing it here
    * alone does not change the helper's schema version.
    */
   public static final int DATABASE_VERSION = 1;
   /**
    * Static and shared by all adapters; it stays empty until the first HandlerCRUD is constructed,
    * which sets it to the app's databases folder with a trailing slash.
    */
   public static String DB_PATH = "";
   /**
    * Same string as the literal "dollachang" used elsewhere for the asset name, the helper name
    * and the file deletes; changing only this constant would make checkDataBase and openDataBase
    * look at a different file.
    */
   public static final String DATABASE_NAME = "dollachang";
   /**
    * The leading space lets this be appended directly after a column name in an ORDER BY clause.
    */
   public static final String SORT_DESC = " DESC";
   public static final String SORT_ASC = " ASC";
   public Context mCtx;
   public HandlerCRUD mDbHelper;
   /**
    * Null until open() runs; every data method uses this handle, including those that write.
    */
   public SQLiteDatabase mDB;

   /**
    * Only creates the helper, which also fills DB_PATH as a side effect; no database file is
    * touched until createDatabase() or open().
    */
   public DbAdapter(Context ctx) {
      this.mCtx = ctx;
      this.mDbHelper = new HandlerCRUD(this.mCtx);
   }

   /**
    * Delegates to HandlerCRUD.close(), which closes the handle from openDataBase and then the
    * helper-managed handle that mDB refers to.
    */
   public void close() {
      this.mDbHelper.close();
   }

   /**
    * Matches the link argument against the token column, not the link column, and returns the _id
    * of the first matching row, or 0 when nothing matches.
    */
   public int getIdFileMediaByLink(String link) {
      int idMedia = 0;
      Cursor cr = this.mDB.query("files", null, "token=?", new String[]{link}, null, null, null);
      cr.moveToFirst();
      if (cr.getCount() <= 0) {
         cr.close();
      } else if (!cr.isAfterLast()) {
         idMedia = cr.getInt(cr.getColumnIndex("_id"));
         cr.moveToNext();
      }

      cr.close();
      return idMedia;
   }

   /**
    * Returns this so the calls can be chained, as in new DbAdapter(ctx).createDatabase().open();
    * an IOException becomes an Error, while a failed asset copy surfaces as the RuntimeException
    * thrown by copyDataBase.
    */
   public DbAdapter createDatabase() {
      try {
         this.mDbHelper.createDataBase();
         return this;
      } catch (IOException e) {
         Log.e("database", e.toString() + "  UnableToCreateDatabase");
         throw new Error("UnableToCreateDatabase");
      }
   }

   /**
    * The order of steps matters: openDataBase creates or opens the file at DB_PATH directly,
    * close() then releases that handle together with the helper's, and mDB is taken from the
    * helper afterwards. The result of getWritableDatabase is discarded, so mDB is the handle that
    * every later insert, update and delete runs on. A SQLException is logged and rethrown
    * unchanged.
    */
   public DbAdapter open() {
      try {
         this.mDbHelper.openDataBase();
         this.mDbHelper.close();
         this.mDB = this.mDbHelper.getReadableDatabase();
         this.mDbHelper.getWritableDatabase();
         return this;
      } catch (SQLException e) {
         Log.e("dbOpen", new StringBuilder("open >>").append(e.toString()).toString());
         throw e;
      }
   }

   /**
    * Removes every row whose id_file equals the argument; the return value with the affected row
    * count is dropped.
    */
   public void DELETE_BYID_DOWNLOAD(String idFile) {
      this.mDB.delete("files", "id_file =?", new String[]{idFile});
   }

   /**
    * Deletes by id_file in the same way as DELETE_BYID_DOWNLOAD; String.valueOf on a String
    * argument passes it through unchanged.
    */
   public void DELETE_BYID_File(String idFile) {
      this.mDB.delete("files", "id_file =?", new String[]{String.valueOf(idFile)});
   }

   /**
    * Deletes every row whose type matches, across all courses and users.
    */
   public void DELETE_BYTYPE_DOWNLOAD(String type) {
      this.mDB.delete("files", "type =?", new String[]{type});
   }

   /**
    * The table name is concatenated into the SQL rather than bound, so it must be a real table
    * name.
    */
   public void DELETE_ALL_DATA_TABLE(String table) {
      this.mDB.execSQL("delete from " + table);
      // Clearing the table's sqlite_sequence entry restarts AUTOINCREMENT numbering at 1; SQLite
      // only has that table once some table declared with AUTOINCREMENT exists.
      this.mDB.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME = ?", new Object[]{table});
   }

   /**
    * Deletes the "dollachang" file from the app's database folder through the Context; mDB and the
    * helper are not closed or reset here.
    */
   public void deleddteDb() {
      this.mCtx.deleteDatabase("dollachang");
   }

   /**
    * Returns the id_file of the row with the largest sort value below Sort in the same course,
    * among rows with status 2 and type 2, or null when there is none. With sorts 1, 3 and 5 and
    * Sort = 3 it returns the row with sort 1; with Sort = 1 it returns null. LIMIT 1 means the
    * loop runs at most once.
    */
   public String Player_BeforeFile(String id_file, int Sort, String id_Course) {
      String id_file_After = null;
      Cursor cr_sort = this.mDB.rawQuery("select id_file from files where sort < ? and status=2 and type==2 and course_id = ? order by sort desc limit 1", new String[]{String.valueOf(Sort), id_Course});
      cr_sort.moveToFirst();

      for (; !cr_sort.isAfterLast(); cr_sort.moveToNext()) {
         id_file_After = cr_sort.getString(cr_sort.getColumnIndex("id_file"));
      }

      cr_sort.close();
      return id_file_After;
   }

   /**
    * Mirror of Player_BeforeFile: it returns the smallest sort value above Sort. With sorts 1, 3
    * and 5, Sort = 3 gives the row with sort 5, and Sort = 5 gives null.
    */
   public String Player_NextFile(String id_file, int Sort, String id_Course) {
      String id_file_After = null;
      Cursor cr_sort = this.mDB.rawQuery("select id_file from files where sort > ? and status=2 and type==2 and course_id = ? order by sort asc limit 1", new String[]{String.valueOf(Sort), id_Course});
      cr_sort.moveToFirst();

      for (; !cr_sort.isAfterLast(); cr_sort.moveToNext()) {
         id_file_After = cr_sort.getString(cr_sort.getColumnIndex("id_file"));
      }

      cr_sort.close();
      return id_file_After;
   }

   /**
    * Reads every column of the first row whose id_file matches. When nothing matches, it returns a
    * freshly built Obj_File on which no setter has been called, never null, so callers cannot test
    * the result for null.
    */
   public Obj_File SELECT_ITEM_DOWNLOAD(String idFile) {
      Cursor cr_User = this.mDB.query("files", null, "id_file=?", new String[]{idFile}, null, null, "id_file ASC");
      cr_User.moveToFirst();
      Obj_File _Obj = new Obj_File();

      if (!cr_User.isAfterLast()) {
         _Obj.setId(cr_User.getString(cr_User.getColumnIndex("id_file")));
         _Obj.setName(cr_User.getString(cr_User.getColumnIndex("name")));
         _Obj.setType(cr_User.getInt(cr_User.getColumnIndex("type")));
         _Obj.setTime(cr_User.getString(cr_User.getColumnIndex("time")));
         _Obj.setLink(cr_User.getString(cr_User.getColumnIndex("link")));
         _Obj.setIs_free(cr_User.getInt(cr_User.getColumnIndex("is_free")));
         _Obj.setSort(cr_User.getInt(cr_User.getColumnIndex("sort")));
         _Obj.setSize(cr_User.getString(cr_User.getColumnIndex("size")));
         _Obj.setToken(cr_User.getString(cr_User.getColumnIndex("token")));
         _Obj.setId_course(cr_User.getString(cr_User.getColumnIndex("course_id")));
         _Obj.setId_train(cr_User.getString(cr_User.getColumnIndex("training_id")));
         _Obj.setName_course(cr_User.getString(cr_User.getColumnIndex("course_name")));
         _Obj.setName_train(cr_User.getString(cr_User.getColumnIndex("training_name")));
         _Obj.setStatus(cr_User.getInt(cr_User.getColumnIndex("status")));
         _Obj.setImg(cr_User.getString(cr_User.getColumnIndex("file_img")));
         _Obj.setDescription(cr_User.getString(cr_User.getColumnIndex("description")));
         _Obj.setTeacher_name(cr_User.getString(cr_User.getColumnIndex("teacher_name")));
         _Obj.setTeacher_img(cr_User.getString(cr_User.getColumnIndex("teacher_img")));
         _Obj.setCategory(cr_User.getString(cr_User.getColumnIndex("category")));
         cr_User.moveToNext();
      }

      cr_User.close();
      return _Obj;
   }

   public Obj_File SELECT_ITEM_DOWNLOAD_RANDOM() {
      // SQLiteDatabase.query places the orderBy string right after ORDER BY, so the appended
      // "LIMIT 1" caps the cursor at the status-0 row with the lowest id_file.
      Cursor cr_User = this.mDB.query("files", null, "status=?", new String[]{"0"}, null, null, "id_file ASC LIMIT 1");
      cr_User.moveToFirst();
      Obj_File _Obj = new Obj_File();

      // Runs at most once because of the LIMIT; with no status-0 row it returns an Obj_File on
      // which no setter has been called.
      while (!cr_User.isAfterLast()) {
         _Obj.setId(cr_User.getString(cr_User.getColumnIndex("id_file")));
         _Obj.setName(cr_User.getString(cr_User.getColumnIndex("name")));
         _Obj.setType(cr_User.getInt(cr_User.getColumnIndex("type")));
         _Obj.setTime(cr_User.getString(cr_User.getColumnIndex("time")));
         _Obj.setLink(cr_User.getString(cr_User.getColumnIndex("link")));
         _Obj.setIs_free(cr_User.getInt(cr_User.getColumnIndex("is_free")));
         _Obj.setSort(cr_User.getInt(cr_User.getColumnIndex("sort")));
         _Obj.setSize(cr_User.getString(cr_User.getColumnIndex("size")));
         _Obj.setToken(cr_User.getString(cr_User.getColumnIndex("token")));
         _Obj.setId_course(cr_User.getString(cr_User.getColumnIndex("course_id")));
         _Obj.setId_train(cr_User.getString(cr_User.getColumnIndex("training_id")));
         _Obj.setName_course(cr_User.getString(cr_User.getColumnIndex("course_name")));
         _Obj.setName_train(cr_User.getString(cr_User.getColumnIndex("training_name")));
         _Obj.setStatus(cr_User.getInt(cr_User.getColumnIndex("status")));
         _Obj.setImg(cr_User.getString(cr_User.getColumnIndex("file_img")));
         _Obj.setDescription(cr_User.getString(cr_User.getColumnIndex("description")));
         _Obj.setTeacher_name(cr_User.getString(cr_User.getColumnIndex("teacher_name")));
         _Obj.setTeacher_img(cr_User.getString(cr_User.getColumnIndex("teacher_img")));
         _Obj.setCategory(cr_User.getString(cr_User.getColumnIndex("category")));
         cr_User.moveToNext();
      }

      cr_User.close();
      return _Obj;
   }

   /**
    * Returns the first playable item of a course: status 2 and type 2 with the lowest sort. The
    * course_id ordering has no effect because the filter already fixes a single course.
    */
   public Obj_File Select_Item_Play_File(String id_Course) {
      Cursor cr_User = this.mDB.query("files", null, "status=? AND type==2 AND course_id = ?", new String[]{String.valueOf(2), id_Course}, null, null, "course_id ASC, sort ASC LIMIT 1");
      cr_User.moveToFirst();
      Obj_File _Obj = new Obj_File();

      while (!cr_User.isAfterLast()) {
         _Obj.setId(cr_User.getString(cr_User.getColumnIndex("id_file")));
         _Obj.setName(cr_User.getString(cr_User.getColumnIndex("name")));
         _Obj.setType(cr_User.getInt(cr_User.getColumnIndex("type")));
         _Obj.setTime(cr_User.getString(cr_User.getColumnIndex("time")));
         _Obj.setLink(cr_User.getString(cr_User.getColumnIndex("link")));
         _Obj.setIs_free(cr_User.getInt(cr_User.getColumnIndex("is_free")));
         _Obj.setSort(cr_User.getInt(cr_User.getColumnIndex("sort")));
         _Obj.setSize(cr_User.getString(cr_User.getColumnIndex("size")));
         _Obj.setToken(cr_User.getString(cr_User.getColumnIndex("token")));
         _Obj.setId_course(cr_User.getString(cr_User.getColumnIndex("course_id")));
         _Obj.setId_train(cr_User.getString(cr_User.getColumnIndex("training_id")));
         _Obj.setName_course(cr_User.getString(cr_User.getColumnIndex("course_name")));
         _Obj.setName_train(cr_User.getString(cr_User.getColumnIndex("training_name")));
         _Obj.setStatus(cr_User.getInt(cr_User.getColumnIndex("status")));
         _Obj.setImg(cr_User.getString(cr_User.getColumnIndex("file_img")));
         _Obj.setDescription(cr_User.getString(cr_User.getColumnIndex("description")));
         _Obj.setTeacher_name(cr_User.getString(cr_User.getColumnIndex("teacher_name")));
         _Obj.setTeacher_img(cr_User.getString(cr_User.getColumnIndex("teacher_img")));
         _Obj.setCategory(cr_User.getString(cr_User.getColumnIndex("category")));
         cr_User.moveToNext();
      }

      cr_User.close();
      return _Obj;
   }

   /**
    * Same filter as Select_Item_Play_File, but sort DESC picks the item with the highest sort
    * value; with sorts 1, 3 and 5 it returns the row with sort 5.
    */
   public Obj_File Select_Item_Play_File_ASC(String id_Course) {
      Cursor cr_User = this.mDB.query("files", null, "status=? AND course_id=? AND type==2", new String[]{String.valueOf(2), id_Course}, null, null, "course_id ASC, sort DESC LIMIT 1");
      cr_User.moveToFirst();
      Obj_File _Obj = new Obj_File();

      while (!cr_User.isAfterLast()) {
         _Obj.setId(cr_User.getString(cr_User.getColumnIndex("id_file")));
         _Obj.setName(cr_User.getString(cr_User.getColumnIndex("name")));
         _Obj.setType(cr_User.getInt(cr_User.getColumnIndex("type")));
         _Obj.setTime(cr_User.getString(cr_User.getColumnIndex("time")));
         _Obj.setLink(cr_User.getString(cr_User.getColumnIndex("link")));
         _Obj.setIs_free(cr_User.getInt(cr_User.getColumnIndex("is_free")));
         _Obj.setSort(cr_User.getInt(cr_User.getColumnIndex("sort")));
         _Obj.setSize(cr_User.getString(cr_User.getColumnIndex("size")));
         _Obj.setToken(cr_User.getString(cr_User.getColumnIndex("token")));
         _Obj.setId_course(cr_User.getString(cr_User.getColumnIndex("course_id")));
         _Obj.setId_train(cr_User.getString(cr_User.getColumnIndex("training_id")));
         _Obj.setName_course(cr_User.getString(cr_User.getColumnIndex("course_name")));
         _Obj.setName_train(cr_User.getString(cr_User.getColumnIndex("training_name")));
         _Obj.setStatus(cr_User.getInt(cr_User.getColumnIndex("status")));
         _Obj.setImg(cr_User.getString(cr_User.getColumnIndex("file_img")));
         _Obj.setDescription(cr_User.getString(cr_User.getColumnIndex("description")));
         _Obj.setTeacher_name(cr_User.getString(cr_User.getColumnIndex("teacher_name")));
         _Obj.setTeacher_img(cr_User.getString(cr_User.getColumnIndex("teacher_img")));
         _Obj.setCategory(cr_User.getString(cr_User.getColumnIndex("category")));
         cr_User.moveToNext();
      }

      cr_User.close();
      return _Obj;
   }

   public List<Obj_File> SELECT_LISTDOWNLOAD_NOT_STATUS(int Limit, int status) {
      List<Obj_File> itemsList = new ArrayList();
      // Returns every row whose status differs from the argument, ordered by id_file, with all
      // columns copied.
      Cursor cr_User = this.mDB.query("files", null, "status!=? ", new String[]{String.valueOf(status)}, null, null, "id_file ASC");
      cr_User.moveToFirst();

      while (!cr_User.isAfterLast()) {
         Obj_File _Obj = new Obj_File();
         _Obj.setId(cr_User.getString(cr_User.getColumnIndex("id_file")));
         _Obj.setName(cr_User.getString(cr_User.getColumnIndex("name")));
         _Obj.setType(cr_User.getInt(cr_User.getColumnIndex("type")));
         _Obj.setTime(cr_User.getString(cr_User.getColumnIndex("time")));
         _Obj.setLink(cr_User.getString(cr_User.getColumnIndex("link")));
         _Obj.setIs_free(cr_User.getInt(cr_User.getColumnIndex("is_free")));
         _Obj.setSort(cr_User.getInt(cr_User.getColumnIndex("sort")));
         _Obj.setSize(cr_User.getString(cr_User.getColumnIndex("size")));
         _Obj.setToken(cr_User.getString(cr_User.getColumnIndex("token")));
         _Obj.setId_course(cr_User.getString(cr_User.getColumnIndex("course_id")));
         _Obj.setId_train(cr_User.getString(cr_User.getColumnIndex("training_id")));
         _Obj.setName_course(cr_User.getString(cr_User.getColumnIndex("course_name")));
         _Obj.setName_train(cr_User.getString(cr_User.getColumnIndex("training_name")));
         _Obj.setStatus(cr_User.getInt(cr_User.getColumnIndex("status")));
         _Obj.setImg(cr_User.getString(cr_User.getColumnIndex("file_img")));
         _Obj.setDescription(cr_User.getString(cr_User.getColumnIndex("description")));
         _Obj.setTeacher_name(cr_User.getString(cr_User.getColumnIndex("teacher_name")));
         _Obj.setTeacher_img(cr_User.getString(cr_User.getColumnIndex("teacher_img")));
         _Obj.setCategory(cr_User.getString(cr_User.getColumnIndex("category")));
         // The cursor advances before the add, which is harmless because _Obj is already filled.
         cr_User.moveToNext();
         itemsList.add(_Obj);
      }

      cr_User.close();
      return itemsList;
   }

   public List<Obj_Data> SELECT_LISTTrain(String user_id) {
      List<Obj_Data> itemsList = new ArrayList();
      // Grouping by training_id turns many file rows into one row per training for this user and
      // status 2. Columns that are not grouped come from one row of each group, so a training
      // whose files disagree on, for example, category shows just one of the values.
      Cursor cr_User = this.mDB.query("files", new String[]{"training_name", "training_id", "course_id", "training_img", "teacher_name", "category", "teacher_img"}, "status=? AND id_user=?", new String[]{String.valueOf(2), user_id}, "training_id", null, "training_id ASC");
      cr_User.moveToFirst();
      cr_User.moveToFirst();

      while (!cr_User.isAfterLast()) {
         Obj_Data _Obj = new Obj_Data();
         _Obj.setUuid(cr_User.getString(cr_User.getColumnIndex("training_id")));
         _Obj.setTitle(cr_User.getString(cr_User.getColumnIndex("training_name")));
         _Obj.setImagePath(cr_User.getString(cr_User.getColumnIndex("training_img")));
         _Obj.setParent(cr_User.getString(cr_User.getColumnIndex("category")));
         cr_User.moveToNext();
         itemsList.add(_Obj);
      }

      cr_User.close();
      return itemsList;
   }

   public List<Obj_Data> SELECT_LISTCourse(String id_train, String user_id) {
      List<Obj_Data> itemsList = new ArrayList();
      // One row per course_id within the given training, for this user and status 2;
      // course_description and course_img come from one file row of each course.
      Cursor cr_User = this.mDB.query("files", new String[]{"course_name", "course_id", "course_img", "type", "size", "course_description", "category"}, "status=? AND training_id=? AND id_user=?", new String[]{String.valueOf(2), id_train, user_id}, "course_id", null, "course_id ASC");
      cr_User.moveToFirst();

      while (!cr_User.isAfterLast()) {
         Obj_Data _Obj = new Obj_Data();
         _Obj.setUuid(cr_User.getString(cr_User.getColumnIndex("course_id")));
         _Obj.setTitle(cr_User.getString(cr_User.getColumnIndex("course_name")));
         _Obj.setDescription(cr_User.getString(cr_User.getColumnIndex("course_description")));
         _Obj.setImagePath(cr_User.getString(cr_User.getColumnIndex("course_img")));
         _Obj.setParent(cr_User.getString(cr_User.getColumnIndex("category")));
         cr_User.moveToNext();
         itemsList.add(_Obj);
      }

      cr_User.close();
      return itemsList;
   }

   public List<Obj_File> SELECT_LISTFile(String id_course, String user_id) {
      List<Obj_File> itemsList = new ArrayList();
      // Only the projected columns exist in this cursor, so any new field read here must also be
      // added to the projection. getColumnIndex returns -1 for a column that is absent, and
      // reading index -1 throws. Grouping by id_file lists two rows that share an id_file only
      // once.
      Cursor cr_User = this.mDB.query("files", new String[]{"name", "id_file", "token", "time", "course_id", "type", "size", "counter", "file_img", "description", "is_free", "status", "sort", "id_user"}, "status=? AND course_id=? AND id_user=?", new String[]{String.valueOf(2), id_course, user_id}, "id_file", null, "id_file ASC");
      cr_User.moveToFirst();
      cr_User.moveToFirst();

      while (!cr_User.isAfterLast()) {
         Obj_File _Obj = new Obj_File();
         _Obj.setId(cr_User.getString(cr_User.getColumnIndex("id_file")));
         _Obj.setName(cr_User.getString(cr_User.getColumnIndex("name")));
         _Obj.setToken(cr_User.getString(cr_User.getColumnIndex("token")));
         _Obj.setTime(cr_User.getString(cr_User.getColumnIndex("time")));
         _Obj.setId_course(cr_User.getString(cr_User.getColumnIndex("course_id")));
         _Obj.setCounter(cr_User.getInt(cr_User.getColumnIndex("counter")));
         _Obj.setType(cr_User.getInt(cr_User.getColumnIndex("type")));
         _Obj.setSize(cr_User.getString(cr_User.getColumnIndex("size")));
         _Obj.setImg(cr_User.getString(cr_User.getColumnIndex("file_img")));
         _Obj.setDescription(cr_User.getString(cr_User.getColumnIndex("description")));
         _Obj.setStatus(cr_User.getInt(cr_User.getColumnIndex("status")));
         _Obj.setIs_free(cr_User.getInt(cr_User.getColumnIndex("is_free")));
         _Obj.setSort(cr_User.getInt(cr_User.getColumnIndex("sort")));
         _Obj.setUser_id(cr_User.getString(cr_User.getColumnIndex("id_user")));
         cr_User.moveToNext();
         itemsList.add(_Obj);
      }

      cr_User.close();
      return itemsList;
   }

   public List<Obj_File> SELECT_LISTFile_Type(String id_course, int Type, String user_id) {
      List<Obj_File> itemsList = new ArrayList();
      // Same as SELECT_LISTFile with an extra type filter; status is not in this projection, so
      // the returned objects carry no status.
      Cursor cr_User = this.mDB.query("files", new String[]{"name", "id_file", "type", "is_free", "size", "token", "time", "course_id", "counter", "file_img", "description", "sort", "id_user"}, "status=? AND type=? AND course_id=? AND id_user=?", new String[]{String.valueOf(2), String.valueOf(Type), id_course, user_id}, "id_file", null, "id_file ASC");
      cr_User.moveToFirst();
      cr_User.moveToFirst();

      while (!cr_User.isAfterLast()) {
         Obj_File _Obj = new Obj_File();
         _Obj.setId(cr_User.getString(cr_User.getColumnIndex("id_file")));
         _Obj.setName(cr_User.getString(cr_User.getColumnIndex("name")));
         _Obj.setCounter(cr_User.getInt(cr_User.getColumnIndex("counter")));
         _Obj.setToken(cr_User.getString(cr_User.getColumnIndex("token")));
         _Obj.setTime(cr_User.getString(cr_User.getColumnIndex("time")));
         _Obj.setId_course(cr_User.getString(cr_User.getColumnIndex("course_id")));
         _Obj.setType(cr_User.getInt(cr_User.getColumnIndex("type")));
         _Obj.setSize(cr_User.getString(cr_User.getColumnIndex("size")));
         _Obj.setImg(cr_User.getString(cr_User.getColumnIndex("file_img")));
         _Obj.setDescription(cr_User.getString(cr_User.getColumnIndex("description")));
         _Obj.setIs_free(cr_User.getInt(cr_User.getColumnIndex("is_free")));
         _Obj.setSort(cr_User.getInt(cr_User.getColumnIndex("sort")));
         _Obj.setUser_id(cr_User.getString(cr_User.getColumnIndex("id_user")));
         cr_User.moveToNext();
         itemsList.add(_Obj);
      }

      cr_User.close();
      return itemsList;
   }

   public List<Obj_File> SELECT_LISTMEDIA(String id_course) {
      List<Obj_File> itemsList = new ArrayList();
      // Returns every row of the course regardless of status, type or user. Only token, status,
      // id, image, description, teacher, category and sort are filled; name and link are left
      // unset.
      Cursor cr_User = this.mDB.query("files", null, "course_id=? ", new String[]{id_course}, null, null, "id_file ASC");
      cr_User.moveToFirst();

      while (!cr_User.isAfterLast()) {
         Obj_File _Obj = new Obj_File();
         _Obj.setToken(cr_User.getString(cr_User.getColumnIndex("token")));
         _Obj.setStatus(cr_User.getInt(cr_User.getColumnIndex("status")));
         _Obj.setId(cr_User.getString(cr_User.getColumnIndex("id_file")));
         _Obj.setImg(cr_User.getString(cr_User.getColumnIndex("file_img")));
         _Obj.setDescription(cr_User.getString(cr_User.getColumnIndex("description")));
         _Obj.setTeacher_name(cr_User.getString(cr_User.getColumnIndex("teacher_name")));
         _Obj.setTeacher_img(cr_User.getString(cr_User.getColumnIndex("teacher_img")));
         _Obj.setCategory(cr_User.getString(cr_User.getColumnIndex("category")));
         _Obj.setSort(cr_User.getInt(cr_User.getColumnIndex("sort")));
         cr_User.moveToNext();
         itemsList.add(_Obj);
      }

      cr_User.close();
      return itemsList;
   }

   public List<Obj_File> Select_Player_List(String id_course) {
      List<Obj_File> itemsList = new ArrayList();
      // Sorted by sort ascending, this list runs in the same order that Player_NextFile and
      // Player_BeforeFile step through. Its first and last entries are the items returned by
      // Select_Item_Play_File and Select_Item_Play_File_ASC.
      String query = "SELECT * FROM files WHERE files.status = 2 AND files.type ==2 AND files.course_id = ? order by course_id ASC, sort ASC";
      Cursor cr_User = this.mDB.rawQuery(query, new String[]{String.valueOf(id_course)});
      cr_User.moveToFirst();

      while (!cr_User.isAfterLast()) {
         Obj_File _Obj = new Obj_File();
         _Obj.setId(cr_User.getString(cr_User.getColumnIndex("id_file")));
         _Obj.setName(cr_User.getString(cr_User.getColumnIndex("name")));
         _Obj.setType(cr_User.getInt(cr_User.getColumnIndex("type")));
         _Obj.setTime(cr_User.getString(cr_User.getColumnIndex("time")));
         _Obj.setLink(cr_User.getString(cr_User.getColumnIndex("link")));
         _Obj.setIs_free(cr_User.getInt(cr_User.getColumnIndex("is_free")));
         _Obj.setSort(cr_User.getInt(cr_User.getColumnIndex("sort")));
         _Obj.setSize(cr_User.getString(cr_User.getColumnIndex("size")));
         _Obj.setToken(cr_User.getString(cr_User.getColumnIndex("token")));
         _Obj.setId_course(cr_User.getString(cr_User.getColumnIndex("course_id")));
         _Obj.setId_train(cr_User.getString(cr_User.getColumnIndex("training_id")));
         _Obj.setName_course(cr_User.getString(cr_User.getColumnIndex("course_name")));
         _Obj.setName_train(cr_User.getString(cr_User.getColumnIndex("training_name")));
         _Obj.setStatus(cr_User.getInt(cr_User.getColumnIndex("status")));
         _Obj.setCourse_img(cr_User.getString(cr_User.getColumnIndex("course_img")));
         _Obj.setImg(cr_User.getString(cr_User.getColumnIndex("file_img")));
         _Obj.setDescription(cr_User.getString(cr_User.getColumnIndex("description")));
         cr_User.moveToNext();
         itemsList.add(_Obj);
      }

      cr_User.close();
      return itemsList;
   }

   /**
    * Writes all 24 columns from the object and returns the new row id, or -1 if SQLite rejects the
    * insert. Nothing here checks for an existing id_file, so inserting the same item twice adds a
    * second row unless the schema forbids it.
    */
   public long INSERT_Files(Obj_File _files) {
      ContentValues initialValues = new ContentValues();
      initialValues.put("id_file", _files.getId());
      initialValues.put("name", _files.getName());
      initialValues.put("type", Integer.valueOf(_files.getType()));
      initialValues.put("time", _files.getTime());
      initialValues.put("link", _files.getLink());
      initialValues.put("is_free", Integer.valueOf(_files.getIs_free()));
      initialValues.put("sort", Integer.valueOf(_files.getSort()));
      initialValues.put("size", _files.getSize());
      initialValues.put("token", _files.getToken());
      initialValues.put("course_id", _files.getId_course());
      initialValues.put("course_name", _files.getName_course());
      initialValues.put("training_id", _files.getId_train());
      initialValues.put("training_name", _files.getName_train());
      initialValues.put("status", Integer.valueOf(_files.getStatus()));
      initialValues.put("course_description", _files.getDescription_course());
      initialValues.put("training_img", _files.getImg_train());
      initialValues.put("course_img", _files.getCourse_img());
      initialValues.put("counter", Integer.valueOf(_files.getCounter()));
      initialValues.put("file_img", _files.getImg());
      initialValues.put("description", _files.getDescription());
      initialValues.put("teacher_name", _files.getTeacher_name());
      initialValues.put("teacher_img", _files.getTeacher_img());
      initialValues.put("category", _files.getCategory());
      initialValues.put("id_user", _files.getUser_id());
      return this.mDB.insert("files", null, initialValues);
   }

   public long UPDATE_STATUS_DOWNLOAD(String Id, int status) {
      ContentValues args = new ContentValues();
      args.put("status", status);
      // Matches on the token column, not on id_file; the returned value is the number of rows
      // changed, widened to long.
      return this.mDB.update("files", args, "token =?", new String[]{String.valueOf(Id)});
   }

   public long UPDATE_STATUS_DOWNLOAD_BY_ID(String Id, int statusFile) {
      ContentValues args = new ContentValues();
      args.put("status", statusFile);
      // Sets the status of every row with this id_file and returns how many rows changed, which is
      // 0 when none match.
      return this.mDB.update("files", args, "id_file =?", new String[]{Id});
   }

   /**
    * The first argument is the current status to match, not a row id; for example, (1, 0) moves
    * every status-1 row to status 0 in one statement.
    */
   public long UPDATE_STATUS_DOWNLOAD_BY_STATUS(int Id, int statusFile) {
      ContentValues args = new ContentValues();
      args.put("status", statusFile);
      return this.mDB.update("files", args, "status =?", new String[]{String.valueOf(Id)});
   }

   /**
    * Returns the course_id of the first row with this id_file, or null when no row matches.
    */
   public String Select_Id_Course(String idFile) {
      String id_course = null;
      Cursor cr_User = this.mDB.query("files", null, "id_file=?", new String[]{idFile}, null, null, null);

      cr_User.moveToFirst();
      if (!cr_User.isAfterLast()) {
         id_course = cr_User.getString(cr_User.getColumnIndex("course_id"));
         cr_User.moveToNext();
      }

      cr_User.close();
      return id_course;
   }

   /**
    * True when at least one row has status 0. LIMIT 1 keeps the cursor at zero or one row, and
    * both branches overwrite the initial value.
    */
   public boolean COUNT_ITEM_DOWNLOAD() {
      boolean _Res = true;
      Cursor cr_User = this.mDB.query("files", null, "status=?", new String[]{String.valueOf(0)}, null, null, "id_file ASC LIMIT 1");
      if (cr_User.getCount() > 0) {
         _Res = true;
      } else {
         _Res = false;
      }

      cr_User.close();
      return _Res;
   }

   /**
    * Static nested helper that keeps its own direct handle in DB, separate from the handle
    * SQLiteOpenHelper manages and returns from getReadableDatabase.
    */
   private static class HandlerCRUD extends SQLiteOpenHelper {
      public Context context;
      public SQLiteDatabase DB;

      /**
       * Fixes the helper to the file name "dollachang" and version 1. It also rewrites the static
       * DB_PATH to the app's dataDir followed by "/databases/", so the file lives at
       * <dataDir>/databases/dollachang.
       */
      public HandlerCRUD(Context context) {
         super(context, "dollachang", null, 1);
         this.context = context;
         DbAdapter.DB_PATH = this.context.getApplicationInfo().dataDir + "/databases/";
      }

      /**
       * Checks only that the file exists; an empty or partly written file counts as present, and
       * no copy is made.
       */
      private boolean checkDataBase() {
         File dbFile = new File(DbAdapter.DB_PATH + DbAdapter.DATABASE_NAME);
         return dbFile.exists();
      }

      // Copies the bundled asset database on first run
      public void createDataBase() throws IOException {
         boolean dbExist = this.checkDataBase();
         if (!dbExist) {
            // Opening and closing through the helper creates the databases folder and an empty
            // file, so the FileOutputStream in copyDataBase has a parent folder to write into. The
            // copy then overwrites that file.
            this.getReadableDatabase();
            this.close();
            this.copyDataBase();
            Log.e("database", "createDatabase database created");
         }

      }

      /**
       * Copy errors are printed, the partial file is removed and the error is rethrown unchecked,
       * so createDataBase() does not return normally when the copy fails.
       */
      private void copyDataBase() {
         Log.i("Database", "New database is being copied to device!");
         // The asset is streamed in 1024-byte chunks; a 2500-byte asset is written as 1024, 1024
         // and 452 bytes. The loop ends when read returns -1.
         byte[] buffer = new byte[1024];

         try {
            InputStream myInput = this.context.getAssets().open("dollachang");
            FileOutputStream myOutput = new FileOutputStream(DbAdapter.DB_PATH + "dollachang");

            int length;
            while ((length = myInput.read(buffer)) > 0) {
               myOutput.write(buffer, 0, length);
            }

            myOutput.close();
            myOutput.flush();
            myInput.close();
            Log.i("Database", "New database has been copied to device!");
         } catch (IOException e) {
            e.printStackTrace();
            // Deleting the partial copy means the next checkDataBase finds no file, so a later
            // createDataBase tries the copy again.
            this.context.deleteDatabase(DbAdapter.DATABASE_NAME);
            throw new RuntimeException(e);
         }

      }

      /**
       * Returns true whenever openDatabase returns without throwing; open() ignores the returned
       * value.
       */
      public boolean openDataBase() {
         // Opens the file at DB_PATH read-write, directly rather than through the helper, and
         // creates an empty file if none is there.
         DB = SQLiteDatabase.openDatabase(DB_PATH + DATABASE_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
         return DB != null;
      }

      /**
       * Closes the direct handle from openDataBase first, then lets SQLiteOpenHelper close its own
       * managed database. DB is not set to null, so a later call reaches DB.close() again.
       */
      public synchronized void close() {
         if (DB != null) {
            DB.close();
         }

         super.close();
      }

      /**
       * Left empty, so the helper never creates tables; the schema must come from the copied
       * asset.
       */
      public void onCreate(SQLiteDatabase db) {
      }

      /**
       * With the version fixed at 1 and this left empty, no schema migration runs; a changed asset
       * schema reaches only devices that copy the file again.
       */
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
   }
}
