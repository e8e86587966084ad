/*
 * Extension helpers on SupportSQLiteDatabase that forward transaction starts;
 * isExecSQLWithArgsSupported returns false, matching execSQLWithArgs throwing.
 */
package db

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteTransactionListener
import androidx.sqlite.db.SupportSQLiteDatabase

public inline fun SupportSQLiteDatabase.beginDefaultTransaction() : Unit = beginTransaction()

/**
 * The listener is passed straight through and receives the begin, commit and rollback events of
 * the started transaction.
 */
public inline fun SupportSQLiteDatabase.beginDefaultTransactionWithListener(transactionListener: SQLiteTransactionListener) : Unit = beginTransactionWithListener(transactionListener)

/**
 * Executing SQL with bind arguments is not supported here and always throws.
 */
public inline fun SupportSQLiteDatabase.execSQLWithArgs(sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any>?) : Unit = throw UnsupportedOperationException()

public inline fun SupportSQLiteDatabase.isExecSQLWithArgsSupported(): Boolean = false
