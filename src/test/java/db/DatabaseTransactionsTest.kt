/*
 * Checks that beginDefaultTransaction and beginDefaultTransactionWithListener go to the database's
 * own beginTransaction and beginTransactionWithListener. It also checks that execSQLWithArgs is
 * reported as unsupported and is refused without reaching the database. A reflection proxy records
 * each call's method name and arguments in order.
 */
package db

import android.database.sqlite.SQLiteTransactionListener
import androidx.sqlite.db.SupportSQLiteDatabase
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

class DatabaseTransactionsTest {

    @Test
    fun transactionsBeginOnTheDatabaseAndBoundSqlIsRefused() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val database = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(SupportSQLiteDatabase::class.java)
        ) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            // Every proxied call returns null, so the test may only call methods whose return
            // value is unused or an object; a method returning a primitive would throw when Java
            // unboxes the null.
            null
        } as SupportSQLiteDatabase
        val listener = object : SQLiteTransactionListener {
            override fun onBegin() = Unit
            override fun onCommit() = Unit
            override fun onRollback() = Unit
        }

        database.beginDefaultTransaction()
        database.beginDefaultTransactionWithListener(listener)
        assertEquals(listOf("beginTransaction", "beginTransactionWithListener"), calls.map { it.first })
        assertSame(listener, calls[1].second.single())

        assertFalse(database.isExecSQLWithArgsSupported())
        val refused = runCatching { database.execSQLWithArgs("DELETE FROM t WHERE id = ?", arrayOf(1)) }
        assert(refused.exceptionOrNull() is UnsupportedOperationException)
        // Still two recorded calls, so the refused statement never reached the database.
        assertEquals(2, calls.size)
    }
}
