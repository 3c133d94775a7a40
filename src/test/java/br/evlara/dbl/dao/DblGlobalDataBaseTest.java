/*
 * Exercises the static pool registry of DblGlobalDataBase against live PostgreSQL and MySQL
 * servers. Host, port, database and user are read per prefix (PG or MYSQL) from system properties
 * or environment variables. Before each test the registry is set to null, so every test starts
 * with no named pools. queryAndGiveBack is the shared check: it borrows twice from one pool and
 * follows the pool's active and idle counts. Other tests cover unknown names, failing creation,
 * reuse of an existing name, dropping a pool whose borrow fails, concurrent creation of the same
 * names, and URL building per database id.
 */
package br.evlara.dbl.dao;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.management.ManagementFactory;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.management.ObjectName;

import org.apache.commons.dbcp2.PoolingDataSource;
import org.apache.commons.pool2.impl.GenericObjectPool;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class DblGlobalDataBaseTest {

	/** A system property, else an environment variable, else the default. */
	static String setting(String name, String def) {
		// The environment value is passed as getProperty's default, so a system property wins over
		// the variable, and the default applies only when both are absent.
		String value = System.getProperty(name, System.getenv(name));
		return value == null ? def : value;
	}

	/**
	 * With prefix "PG" this reads PG_HOST, PG_PORT, PG_DATABASE and PG_USER; the port and user
	 * arguments are only fallbacks, while the password is passed as given.
	 */
	public static void createPool(String poolName, Integer sgdb, String prefix, String port, String user, String pass) throws Exception {
		DblGlobalDataBase.createPool(poolName, sgdb, setting(prefix + "_HOST", "127.0.0.1"), Integer.valueOf(setting(prefix + "_PORT", port)),
				setting(prefix + "_DATABASE", "test"), setting(prefix + "_USER", user), pass);
	}

	@BeforeEach
	void resetPools() {
		// Clearing the map lets the size and containsKey assertions count only the names made by
		// the current test.
		DblGlobalDataBase.setPoolMap(null);
	}

	void queryAndGiveBack(String poolName) throws Exception {
		DblGlobalDataBase db = new DblGlobalDataBase();
		PoolingDataSource ds = db.getPoolDataSource(poolName);
		// The registry values are GenericObjectPool instances, which expose the active and idle
		// counts checked below.
		GenericObjectPool pool = (GenericObjectPool) DblGlobalDataBase.getPoolMap().get(poolName);
		// Two rounds prove reuse: after round one the pool holds one idle connection, and after
		// round two it still holds one, not two.
		for (int round = 0; round < 2; round++) {
			try (Connection conn = db.getPoolConnection(ds, poolName);
					PreparedStatement st = conn.prepareStatement("select ? + 1")) {
				assertTrue(conn.getAutoCommit());
				// Binding 41 and selecting ? + 1 must give 42, which checks parameter binding on
				// both drivers.
				st.setInt(1, 41);
				try (ResultSet rs = st.executeQuery()) {
					assertTrue(rs.next());
					assertEquals(42, rs.getInt(1));
				}
				assertEquals(1, pool.getNumActive());
			}
			// Closing the borrowed connection returns it to the pool instead of closing it: active
			// drops to 0 and idle rises to 1.
			assertEquals(0, pool.getNumActive());
			assertEquals(1, pool.getNumIdle());
		}
	}

	@Test
	void postgresPoolRunsQueryAndTakesConnectionBack() throws Exception {
		createPool("pg", DblGlobalDataBase.POSTGRES, "PG", "5432", "postgres", setting("PG_PASSWORD", ""));
		queryAndGiveBack("pg");
	}

	@Test
	void mysqlIdPoolRunsQueryOnMariaDB() throws Exception {
		createPool("my", DblGlobalDataBase.MYSQL, "MYSQL", "3306", "root", setting("MYSQL_PASSWORD", ""));
		queryAndGiveBack("my");
	}

	@Test
	void unknownNameNullArgumentAndSecondCreate() throws Exception {
		assertNull(new DblGlobalDataBase().getPoolDataSource("none"));

		// A null password makes createPool throw the fixed user-facing message and leaves the name
		// unregistered.
		Exception e = assertThrows(Exception.class, () -> DblGlobalDataBase.createPool("x", DblGlobalDataBase.POSTGRES, "h", 1, "c", "u", null));
		assertEquals("Erro de conexão do sistema, informe ao suporte. ERRO: createPoolFail", e.getMessage());
		assertFalse(DblGlobalDataBase.getPoolMap().containsKey("x"));

		createPool("twice", DblGlobalDataBase.POSTGRES, "PG", "5432", "postgres", "");
		Object first = DblGlobalDataBase.getPoolMap().get("twice");
		// A second create under an existing name, even with another database id, keeps the first
		// pool object.
		createPool("twice", DblGlobalDataBase.MYSQL, "MYSQL", "3306", "root", "");
		assertSame(first, DblGlobalDataBase.getPoolMap().get("twice"));
	}

	@Test
	void wrongPasswordDropsTheName() throws Exception {
		// Creating the pool with a wrong password does not throw; the failure only appears on the
		// first borrow.
		createPool("bad", DblGlobalDataBase.MYSQL, "MYSQL", "3306", "root", "wrong-password");
		DblGlobalDataBase db = new DblGlobalDataBase();
		PoolingDataSource ds = db.getPoolDataSource("bad");
		GenericObjectPool pool = (GenericObjectPool) DblGlobalDataBase.getPoolMap().get("bad");
		Exception e = assertThrows(Exception.class, () -> db.getPoolConnection(ds, "bad"));
		// The message carries the pool name; the failed name is also removed from the registry and
		// its pool is closed.
		assertTrue(e.getMessage().startsWith("ERRO DataBase.getPoolConnection() : bad - "), e.getMessage());
		assertFalse(DblGlobalDataBase.getPoolMap().containsKey("bad"));
		assertTrue(pool.isClosed(), "the dropped pool is closed");

		// After being dropped, the same name can be registered again and works normally.
		createPool("bad", DblGlobalDataBase.MYSQL, "MYSQL", "3306", "root", setting("MYSQL_PASSWORD", ""));
		queryAndGiveBack("bad");
	}

	@Test
	void concurrentCreatesBuildOnePoolEachName() throws Exception {
		// Each pool registers itself in JMX when it is built, so the count shows pools built and lost.
		ObjectName pools = new ObjectName("org.apache.commons.pool2:type=GenericObjectPool,*");
		// The baseline count keeps MBeans registered before this test out of the comparison.
		int before = ManagementFactory.getPlatformMBeanServer().queryNames(pools, null).size();
		ExecutorService threads = Executors.newFixedThreadPool(8);
		// The barrier releases all eight threads at once, so the 160 createPool calls over 20
		// names overlap as much as possible.
		CyclicBarrier start = new CyclicBarrier(8);
		List<Future<Object>> runs = new ArrayList<>();
		for (int t = 0; t < 8; t++) {
			runs.add(threads.submit(() -> {
				start.await();
				for (int i = 0; i < 20; i++) {
					createPool("race" + i, DblGlobalDataBase.POSTGRES, "PG", "5432", "postgres", "");
				}
				return null;
			}));
		}
		for (Future<Object> run : runs) {
			// get() rethrows any exception thrown inside a worker thread, failing the test.
			run.get();
		}
		threads.shutdown();
		assertEquals(20, DblGlobalDataBase.getPoolMap().size());
		// Exactly 20 new MBeans means no thread built an extra pool for a name that another thread
		// registered first.
		assertEquals(before + 20, ManagementFactory.getPlatformMBeanServer().queryNames(pools, null).size());
	}

	@Test
	void connectionUrlOfEachId() throws Exception {
		assertEquals("jdbc:postgresql://h:5432/db", DblGlobalDataBase.connectionURL(DblGlobalDataBase.POSTGRES, "h", 5432, "db"));
		assertEquals("jdbc:mysql://h:3306/db", DblGlobalDataBase.connectionURL(DblGlobalDataBase.MYSQL, "h", 3306, "db"));
		assertEquals("jdbc:oracle:thin:@//h:1521/db", DblGlobalDataBase.connectionURL(DblGlobalDataBase.ORACLE, "h", 1521, "db"));
		assertEquals("jdbc:sqlserver://h:1433;databaseName=db", DblGlobalDataBase.connectionURL(DblGlobalDataBase.SQLSERVER, "h", 1433, "db"));
		// An id matching none of the four constants yields null rather than an exception.
		assertNull(DblGlobalDataBase.connectionURL(5, "h", 1, "db"));
	}
}
