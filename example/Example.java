/*
 * Builds a named connection pool from positional command-line arguments, borrows one connection,
 * runs "select current_date", and prints the connection URL and the returned date. The date is
 * printed three ways: the spelled-out weekday form, the short form, and the year-first SQL form.
 * The static createPool registers the pool under "example". An instance then looks that name up,
 * and getPoolConnection needs both the data source and the same name.
 */
import br.evlara.dbl.dao.DblGlobalDataBase;
import br.evlara.dbl.util.DblDateFunctions;
import br.evlara.dbl.util.DblShortDate;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.apache.commons.dbcp2.PoolingDataSource;

/**
 * Creates a pool, borrows a connection, asks the database for its date and prints it.
 * Arguments: [POSTGRES|MYSQL] [host] [port] [database] [user] [password]; the defaults are the
 * local PostgreSQL.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		String id = arg(args, 0, "POSTGRES");
		// Any first argument other than exactly "MYSQL" selects POSTGRES, so "mysql" in lower case
		// also gives PostgreSQL.
		Integer sgdb = "MYSQL".equals(id) ? DblGlobalDataBase.MYSQL : DblGlobalDataBase.POSTGRES;
		String host = arg(args, 1, "127.0.0.1");
		// The default port follows the chosen id: 3306 for MYSQL, 5432 otherwise.
		Integer port = Integer.valueOf(arg(args, 2, "MYSQL".equals(id) ? "3306" : "5432"));
		String catalog = arg(args, 3, "test");
		String user = arg(args, 4, "MYSQL".equals(id) ? "root" : "postgres");

		// With no sixth argument the password is the empty string.
		DblGlobalDataBase.createPool("example", sgdb, host, port, catalog, user, arg(args, 5, ""));

		DblGlobalDataBase db = new DblGlobalDataBase();
		PoolingDataSource ds = db.getPoolDataSource("example");
		try (Connection conn = db.getPoolConnection(ds, "example");
				Statement st = conn.createStatement();
				ResultSet rs = st.executeQuery("select current_date")) {
			// "select current_date" yields one row, so a single next() positions the cursor on it.
			rs.next();
			DblShortDate date = new DblShortDate(rs.getDate(1));
			System.out.println(DblGlobalDataBase.connectionURL(sgdb, host, port, catalog));
			System.out.println(DblDateFunctions.getCompleteDate(date) + " (" + date + ", SQL " + date.toSQL() + ")");
		}
	}

	static String arg(String[] args, int index, String def) {
		// Missing positions fall back to the default; for example, with three arguments, index 3
		// returns def.
		return args.length > index ? args[index] : def;
	}
}
