/*
 * Stores games, the logged-in user and search history in a local SQLite database through one
 * shared helper instance. initDatabase must run before any static method, because each one opens
 * the database from sqLiteOpenHelper and closes it before returning, so nothing stays open between
 * calls. Rows map to and from the DBGame, DBUser and DBSreachRecord holders through the
 * ContentValues converters and cursor readers at the bottom. Game and user writes go through
 * replace, so a row whose primary key already exists is overwritten. The game update helpers read
 * a row, change one or two fields and write the whole row back through addGame.
 */
package com.pribebex.guawan.store.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;

public class SQLiteDbHelper extends SQLiteOpenHelper {

    /**
     * A different file name would make SQLiteOpenHelper open or create a separate database,
     * leaving the old rows behind.
     */
    private static final String DB_NAME = "MCdatabase.db";//数据库名

    //数据库版本
    private static final int DB_VERSION = 4;

    /**
     * Single shared helper set by initDatabase. It is null until then, so any static method called
     * earlier dereferences null.
     */
    public static SQLiteDbHelper sqLiteOpenHelper;

    /**
     * Table names are joined straight into the SQL strings below and into query and delete calls.
     */
    private static String TABLE_GAME = "game";

    private static String TABLE_LOGIN = "login";
    private static String TABLE_SREACH = "sreach";
    private static String TABLE_USER = "user";
    private static String TABLE_YKUSER = "ykuser";


    private static String[] GameValue = new String[]{//游戏表字段
            "id,name,icon,url,packageName,status,taskid,cloudStatus"
    };

    private static String[] LoginAccountValue = new String[]{//登录表字段
            "account,loginTime"
    };
    /**
     * Projection for the existence check in addSreachRecord, where only whether a row comes back
     * matters.
     */
    private static String[] SreachRecordValue = new String[]{//搜索记录表字段
            "name,sreachTime"
    };

    private static String[] UserValue = new String[]{//账号表字段
            "id,account,token,login_type"
    };

    private static final String TAG = "SQLiteDbHelper";


    /**
     * Private, so the only instance comes from initDatabase.
     */
    private SQLiteDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /*
     * 初始化数据库，使用单例初始化
     */
    public static void initDatabase(Context context) {
        // Only the first call creates the helper. Later calls, even with another Context, keep the
        // first instance.
        if (sqLiteOpenHelper == null) {
            MCLog.e(TAG, "初始化数据库");
            sqLiteOpenHelper = new SQLiteDbHelper(context);
        }
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file is first created, and builds the game, login, search
        // and user tables.
        CreateGameTable(sqLiteDatabase);//创建 游戏表
        CreateLoginAccountTable(sqLiteDatabase);//创建 登录账号表
        CreateSreachRecordTable(sqLiteDatabase);//创建 搜索记录表
        CreateUserTable(sqLiteDatabase);//创建 账号表
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {//用于升级数据库时
        MCLog.e(TAG, "onUpgrade" + oldVersion);
        // Only a database at version 2 is rebuilt: the game and user tables are dropped with all
        // their rows and recreated. From any other old version every table is left as it is. The
        // login and search tables keep their rows in both cases.
        if (oldVersion == 2) {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_GAME);
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
            CreateGameTable(sqLiteDatabase);
            CreateUserTable(sqLiteDatabase);
        }
    }

    /*游戏表创建
     * 当DBGame类更新了字段时要更新此语句
     * */
    private void CreateGameTable(SQLiteDatabase sqLiteDatabase) {//游戏表创建
        // IF NOT EXISTS lets onUpgrade call this after its own drop without clashing. id is the
        // primary key, so replace in addGame overwrites the row with the same id.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_GAME +
                " ( id VERCHAR PRIMARY KEY," +
                "name varchar," +
                "icon varchar," +
                "url varchar," +
                "packageName varchar," +
                "taskid varcha," +
                "status integer," +
                "cloudStatus varchar) ");
    }

    private void CreateLoginAccountTable(SQLiteDatabase sqLiteDatabase) {//登录账号表创建
        // id is assigned by SQLite on insert when no id value is given.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_LOGIN +
                " ( id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "account varchar," +
                "loginTime long) ");
    }

    private void CreateSreachRecordTable(SQLiteDatabase sqLiteDatabase) {//搜索记录表创建
        // name carries no unique constraint, so one row per search term depends on the check in
        // addSreachRecord.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SREACH +
                " ( id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name varchar," +
                "sreachTime long) ");
    }

    private void CreateUserTable(SQLiteDatabase sqLiteDatabase) {//账号表创建
        // id is the primary key, so addUser with an existing id replaces that user row.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_USER +
                " ( id VERCHAR PRIMARY KEY," +
                "account varchar," +
                "psd varchar," +
                "token varchar) ");
    }


    /**********************************************************用户信息操作*************************************/

    /**
     * 添加 用户数据
     * 如果多用户 请自行更新逻辑
     */
    public static void addUser(DBUser user) {
        // Rows with other ids stay, so several users can accumulate. getUser then returns
        // whichever row the query yields first.
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        ContentValues values = userToContentValues(user);
        db.replace(TABLE_USER, null, values);
        db.close();
    }

    /**
     * 获取 当前登录用户信息
     */
    public static DBUser getUser() {
        // Any exception, such as a failed open, is printed and yields null, as does an empty
        // table.
        try {
            SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
            Cursor cursor = db.query(TABLE_USER, null, null, null, null, null, null);
            // Returns on the first row after closing the cursor and database. psd is not copied
            // into the result.
            while (cursor.moveToNext()) {
                DBUser user = new DBUser();
                user.id = cursor.getString(cursor.getColumnIndex("id"));
                user.account = cursor.getString(cursor.getColumnIndex("account"));
                user.token = cursor.getString(cursor.getColumnIndex("token"));
                cursor.close();
                db.close();
                return user;
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 退出登录 （删除账号数据信息）
     */
    public static void deleteLoginUser() {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        // A null where clause deletes every user row.
        db.delete(TABLE_USER, null, null);//删除数据
        db.close();
    }


    /**********************************************************游戏操作*************************************/

    /*
     * 添加游戏信息
     * @ DBGame
     *
     * 1. 查询 指定 id的 游戏
     *      (1) 如果存在 则 更新游戏数据
     *      (2) 如果不存在 则添加
     *  2. 更新的时候应当 获取到当前数据的 实例。再次更新数据
     *  3. 避免数据丢失
     */
    public static void addGame(DBGame game) {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        ContentValues values = gameToContentValues(game);
        // Every column comes from the holder, so fields still at their defaults overwrite stored
        // values.
        db.replace(TABLE_GAME, null, values);//添加数据, 如果 主键存在 则更新数据
        db.close();
    }

    /*
     * 更新游戏状态
     */

    public static void updateGameStatus(String id, int status) {
        // getGame returns null when no row has this id, so the id must already be stored before
        // any of these update helpers run.
        DBGame game = getGame(id);
        game.status = status;
        addGame(game);
    }

    public static void updateGamePackage(String id, int status, String path) {
        DBGame game = getGame(id);
        game.status = status;
        // Status and package name change in one write, with the package name taken from MCUtils
        // for the given path.
        game.packageName = MCUtils.getPackageName(path);
        addGame(game);
    }

    public static void updateGameTask(String id, long taskid) {
        DBGame game = getGame(id);
        // taskid is stored as text, so 42 becomes "42".
        game.taskid = taskid + "";
        addGame(game);
    }

    /*
     * 获取 指定id的 游戏
     * id 是游戏唯一 识别码
     */

    public static DBGame getGame(String id) {
        SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
        // Matches on the primary key, so at most one row comes back. The id is bound as a
        // parameter rather than joined into the SQL.
        Cursor cursor = db.query(TABLE_GAME, GameValue, "id = ?", new String[]{id}, null, null, null); // 查询构造


        // An unmatched id skips the loop and falls through to the null return.
        while (cursor.moveToNext()) {
            DBGame game = createByCursor(cursor);
            cursor.close();
            db.close();
            return game;

        }
        cursor.close();
        db.close();
        return null;
    }

    /*
     * 获取 全部游戏
     * id 是游戏唯一 识别码
     */
    public static ArrayList<DBGame> getAllGame() {
        SQLiteDatabase sqLiteDatabase = sqLiteOpenHelper.getReadableDatabase();
        // Reads all rows with all columns. An empty table gives an empty list, not null.
        Cursor cursor = sqLiteDatabase.query(TABLE_GAME, null, null, null, null, null, null);
        ArrayList<DBGame> gameObjs = new ArrayList<>();
        while (cursor.moveToNext()) {
            gameObjs.add(createByCursor(cursor));
        }
        cursor.close();
        sqLiteDatabase.close();
        return gameObjs;
    }


    /**
     * Reads each column by name, so the cursor must include all eight columns. status is read as
     * an int and the rest as strings.
     */
    private static DBGame createByCursor(Cursor cursor) {
        DBGame gameObj = new DBGame();
        gameObj.id = cursor.getString(cursor.getColumnIndex("id"));
        gameObj.name = cursor.getString(cursor.getColumnIndex("name"));
        gameObj.icon = cursor.getString(cursor.getColumnIndex("icon"));
        gameObj.url = cursor.getString(cursor.getColumnIndex("url"));
        gameObj.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
        gameObj.taskid = cursor.getString(cursor.getColumnIndex("taskid"));
        gameObj.status = cursor.getInt(cursor.getColumnIndex("status"));
        gameObj.cloudStatus = cursor.getString(cursor.getColumnIndex("cloudStatus"));
        return gameObj;
    }

    /*
     * 删除 单个游戏
     */
    public static void deleteGame(String id) {
        SQLiteDatabase sqLiteDatabase = sqLiteOpenHelper.getWritableDatabase();
        // Since id is the primary key, at most one row is removed.
        sqLiteDatabase.delete(TABLE_GAME, "id = ?", new String[]{id});
        sqLiteDatabase.close();
        MCLog.w(TAG, "删除成功，游戏id为" + id);
    }

    /*
     * 删除 多个游戏
     */
    public static void deleteGames(ArrayList<DBGame> datas) {

        // A null or empty list returns before the database is opened.
        if (datas == null || datas.size() == 0) {
            return;
        }
        SQLiteDatabase sqLiteDatabase = sqLiteOpenHelper.getWritableDatabase();
        // Runs one delete per holder by its id. Ids with no row remove nothing.
        for (int i = 0; i < datas.size(); i++) {
            sqLiteDatabase.delete(TABLE_GAME, "id = ?", new String[]{datas.get(i).id});
        }
        sqLiteDatabase.close();
    }


    /*
     * 删除 全部游戏
     */
    public static void deleteAllGames() {
        SQLiteDatabase sqLiteDatabase = sqLiteOpenHelper.getWritableDatabase();
        // A null where clause empties the game table.
        sqLiteDatabase.delete(TABLE_GAME, null, null);//删除所有数据
        sqLiteDatabase.close();
    }


    /**********************************************************搜索记录操作*************************************/

    /*
     * 添加搜索记录
     * 1. 查询 指定 name的 记录
     *      (1) 如果存在 则 更新搜索时间
     *      (2) 如果不存在 则添加，记录已满10条时先删除最旧的一条
     */
    public static void addSreachRecord(DBSreachRecord record) {
        // Both a writable and a readable handle come from the same helper, and both stay open
        // until the end.
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();

        SQLiteDatabase sqLiteDatabase = sqLiteOpenHelper.getReadableDatabase();
        // Checks for an exact name match. The loop only sets a flag when any row comes back.
        Cursor cursor = sqLiteDatabase.query(TABLE_SREACH, SreachRecordValue, "name = ?", new String[]{record.name}, null, null, null);
        boolean exists = false;
        while (cursor.moveToNext()) {
            MCLog.e(TAG, "记录已经存在");
            exists = true;
        }
        cursor.close();
        // A known name only gets its time set to now; record.sreachTime is ignored here.
        if (exists) {//存在，更新时间
            ContentValues values = new ContentValues();
            values.put("sreachTime", System.currentTimeMillis());
            db.update(TABLE_SREACH, values, "name = ?", new String[]{record.name});
        } else {//不存在，添加
            //如果 长度为10，删除最后一个
            Cursor recordCursor = sqLiteDatabase.query(TABLE_SREACH, null, null, null, null, null, "sreachTime desc");
            // Only names are collected, newest first, because the trim below deletes by name.
            ArrayList<DBSreachRecord> sreachRecords = new ArrayList<>();
            while (recordCursor.moveToNext()) {
                DBSreachRecord dbSreachRecord = new DBSreachRecord();
                dbSreachRecord.name = recordCursor.getString(recordCursor.getColumnIndex("name"));
                sreachRecords.add(dbSreachRecord);
            }
            recordCursor.close();
            // Index 9 is the oldest of ten rows. With ten stored, a new term first deletes the
            // oldest by name and then inserts, leaving ten. Deleting by name removes every row
            // with that name. At any other count, including more than ten, nothing is removed.
            if (sreachRecords.size() == 10) {//如果记录已经满了，则移除后一个记录
                db.delete(TABLE_SREACH, "name = ?", new String[]{sreachRecords.get(9).name});
            }

            // The values carry no id, so replace always inserts a fresh row with an
            // autoincremented id.
            ContentValues values = SreachRecordToContentValues(record);
            // New records keep record.sreachTime, unlike updates, which use the current time.
            db.replace(TABLE_SREACH, null, values);//添加数据
        }

        // Both handles are closed only here, after all the writes.
        sqLiteDatabase.close();
        db.close();
    }

    /*
     * 删除 指定搜索记录
     */
    public static void deleteSreachRecord(DBSreachRecord record) {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        // Deletes every row with this name, whatever its id.
        db.delete(TABLE_SREACH, "name = ?", new String[]{record.name});//删除数据
        db.close();
    }

    /*
     * 删除 所有搜索记录
     */
    public static void deleteAllSreachRecord() {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        db.delete(TABLE_SREACH, null, null);//删除数据
        db.close();
    }

    /*
     * 获得 所有搜索记录
     * @return ArrayList<DBSreachRecord> 记录
     */
    public static ArrayList<DBSreachRecord> getSreachRecords() {
        SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
        ArrayList<DBSreachRecord> sreachRecords = new ArrayList<>();
        // Sorts newest first by sreachTime, matching the order that addSreachRecord trims against.
        Cursor cursor = db.query(TABLE_SREACH, null, null, null, null, null, "sreachTime desc");
        while (cursor.moveToNext()) {
            DBSreachRecord dbSreachRecord = new DBSreachRecord();
            dbSreachRecord.id = cursor.getInt(cursor.getColumnIndex("id"));
            dbSreachRecord.name = cursor.getString(cursor.getColumnIndex("name"));
            dbSreachRecord.sreachTime = cursor.getLong(cursor.getColumnIndex("sreachTime"));
            sreachRecords.add(dbSreachRecord);
        }
        cursor.close();
        db.close();
        return sreachRecords;
    }


    /**********************************************************转换ContentValues*************************************/

	/*
	 * 实例转换 ContentValues
	 */

    private static ContentValues userToContentValues(DBUser user) {
        // Includes psd, which getUser does not read back.
        ContentValues values = new ContentValues();
        values.put("id", user.id);
        values.put("account", user.account);
        values.put("psd", user.psd);
        values.put("token", user.token);
        return values;
    }

    /**
     * Includes id as well as the other seven columns, so replace can match the primary key.
     */
    private static ContentValues gameToContentValues(DBGame game) {
        ContentValues values = new ContentValues();
        values.put("id", game.id);
        values.put("name", game.name);
        values.put("icon", game.icon);
        values.put("url", game.url);
        values.put("packageName", game.packageName);
        values.put("status", game.status);
        values.put("taskid", game.taskid);
        values.put("cloudStatus", game.cloudStatus);
        return values;
    }


    private static ContentValues LoginAccountToContentValues(DBLoginAccount loginAccount) {
        ContentValues values = new ContentValues();
        values.put("id", loginAccount.id);
        values.put("account", loginAccount.account);
        values.put("loginTime", loginAccount.loginTime);
        return values;
    }

    /**
     * Leaves out id so SQLite assigns it. sreachTime comes from the holder as given.
     */
    private static ContentValues SreachRecordToContentValues(DBSreachRecord record) {
        ContentValues values = new ContentValues();
        values.put("name", record.name);
        values.put("sreachTime", record.sreachTime);
        return values;
    }

}
