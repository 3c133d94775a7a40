/*
 * Starts an embedded Tomcat with naming enabled, the DblEvlaraDBListener on the server, and a
 * global resource "jdbc/EvlaraDB" built by DblDBFactory, then checks what JNDI shows. A second
 * server listener, added after the first, records what a lookup of "evlara/EvlaraDB" throws during
 * "stop". Each test clears the pool registry, builds a fresh server on a temporary base directory,
 * and tearDown stops and destroys it. Together the tests show the listener binding a
 * DblGlobalDataBase on start, removing it on stop, and rebuilding the "evlara" context on restart.
 */
package br.evlara.dbl.db.pool;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import javax.naming.InitialContext;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;

import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.descriptor.web.ContextResource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import br.evlara.dbl.dao.DblGlobalDataBase;
import br.evlara.dbl.dao.DblGlobalDataBaseTest;

/** Runs the listener and the factory in an embedded Tomcat set up as server.xml would set it. */
class DblTomcatTest {

	Tomcat tomcat;
	/** What server-level code sees at "evlara/EvlaraDB" once the listener has handled "stop". */
	Exception lookupAtStop;

	@BeforeEach
	void setUp() throws Exception {
		DblGlobalDataBase.setPoolMap(null);
		tomcat = new Tomcat();
		tomcat.setBaseDir(Files.createTempDirectory("tomcat").toString());
		// Port 0 lets the operating system pick a free port, so runs do not collide.
		tomcat.setPort(0);
		// Without enableNaming, the test thread's InitialContext would not resolve Tomcat's names.
		tomcat.enableNaming();
		tomcat.getServer().addLifecycleListener(new DblEvlaraDBListener());
		tomcat.getServer().addLifecycleListener(event -> {
			if ("stop".equals(event.getType())) {
				try {
					new InitialContext().lookup("evlara/EvlaraDB");
				} catch (Exception e) {
					lookupAtStop = e;
				}
			}
		});
		ContextResource resource = new ContextResource();
		resource.setName("jdbc/EvlaraDB");
		resource.setType("br.evlara.dbl.dao.DblGlobalDataBase");
		// Setting the factory property makes Tomcat build the resource through DblDBFactory
		// instead of instantiating the type directly.
		resource.setProperty("factory", "br.evlara.dbl.db.pool.DblDBFactory");
		tomcat.getServer().getGlobalNamingResources().addResource(resource);
	}

	@AfterEach
	void tearDown() throws Exception {
		tomcat.stop();
		tomcat.destroy();
	}

	@Test
	void listenerBindsOnStartAndUnbindsOnStop() throws Exception {
		tomcat.start();
		assertInstanceOf(DblGlobalDataBase.class, new InitialContext().lookup("evlara/EvlaraDB"));
		tomcat.stop();
		assertInstanceOf(NameNotFoundException.class, lookupAtStop);
	}

	@Test
	void startWithEvlaraAlreadyThereRecreatesIt() throws Exception {
		tomcat.start();
		// A stray binding made while the server runs checks whether the next start clears the
		// "evlara" context.
		new InitialContext().bind("evlara/stale", "left from the last start");
		tomcat.stop();
		tomcat.start();
		List<NameClassPair> names = Collections.list(new InitialContext().list("evlara"));
		// Only "EvlaraDB" remains after the restart, so the stale entry did not survive.
		assertEquals(1, names.size());
		assertEquals("EvlaraDB", names.get(0).getName());
		assertInstanceOf(DblGlobalDataBase.class, new InitialContext().lookup("evlara/EvlaraDB"));
	}

	@Test
	void resourceIsMadeByTheFactoryAndSeesThePools() throws Exception {
		// The pool is created before the server starts; the registry is static, so the
		// factory-made instance can still find it by name.
		DblGlobalDataBaseTest.createPool("tomcat", DblGlobalDataBase.POSTGRES, "PG", "5432", "postgres", "");
		tomcat.start();
		Object db = tomcat.getServer().getGlobalNamingContext().lookup("jdbc/EvlaraDB");
		assertInstanceOf(DblGlobalDataBase.class, db);
		assertNotNull(((DblGlobalDataBase) db).getPoolDataSource("tomcat"));
	}
}
