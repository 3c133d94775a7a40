package br.evlara.dbl.dao;

import java.sql.Connection;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.dbcp2.ConnectionFactory;
import org.apache.commons.dbcp2.DriverManagerConnectionFactory;
import org.apache.commons.dbcp2.PoolableConnection;
import org.apache.commons.dbcp2.PoolableConnectionFactory;
import org.apache.commons.dbcp2.PoolingDataSource;
import org.apache.commons.pool2.ObjectPool;
import org.apache.commons.pool2.impl.GenericObjectPool;
import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

public class DblGlobalDataBase
{

	/**
	 * Static, so every instance, including the one bound in JNDI, sees the same pools keyed by
	 * name.
	 */
	private static transient Map poolMap;
	
	public DblGlobalDataBase(){}
	
	/**
	 * Returns null when no pool is registered under the name. On failure the pool is cleared and
	 * removed from the map, so a later createPool call for that name builds a new one.
	 */
	public PoolingDataSource getPoolDataSource(String poolName) throws Exception
	{
		PoolingDataSource ds = null;
		
		if(!getPoolMap().containsKey(poolName))
			return null;
		
		ObjectPool connectionPool = (ObjectPool) getPoolMap().get(poolName);
		
		try
		{	
			if( connectionPool != null)
				ds = new PoolingDataSource(connectionPool);
			
			return ds;
		}
		catch (Exception e)
		{
		
			if(connectionPool != null)
				connectionPool.clear();
		
			getPoolMap().remove(poolName);
			
			throw new Exception("ERRO DataBase.getPoolConnection() : "+poolName+" - "+e.getMessage());
		}
	}
	
	/**
	 * Each call takes a fresh connection in autocommit mode, and closing it hands it back to the
	 * pool. On failure the pool is closed and its name removed from the map.
	 */
	public Connection getPoolConnection(PoolingDataSource ds, String poolName) throws Exception
	{

		Connection conn  = null;
		
		try
		{
			if(conn == null || (conn != null && conn.isClosed()))
			{
				conn = ds.getConnection();
				
				conn.setAutoCommit(true);
			}

			if(conn == null)
				return null;
			
			return conn;
		}
		catch (Exception e)
		{
			if(conn != null)
			{
				if(!conn.getAutoCommit())
					conn.rollback();
				conn.close();
			}
			getPoolMap().remove(poolName);
			if(ds != null)
				ds.close();
			
			throw new Exception("ERRO DataBase.getPoolConnection() : "+poolName+" - "+e.getMessage());
		}
	}
	
	/**
	 * Does nothing if the name is already registered, so an existing pool's settings are never
	 * replaced. Any null argument throws. Errors while building are only printed, which leaves the
	 * name unregistered. Synchronized, so concurrent calls for one name build a single pool.
	 */
	public static synchronized void createPool(String poolName, Integer SGDB, String host, Integer port, String catalog, String user, String pass) throws Exception
	{
		if(!getPoolMap().containsKey(poolName)) 
		{
			if(poolName == null || SGDB == null || host == null || port == null || catalog == null || user == null || pass == null)
				throw new Exception("Erro de conexão do sistema, informe ao suporte. ERRO: createPoolFail");
			
			try
			{
				String url = connectionURL(SGDB, host, port, catalog);

				
				//Driver based connection factory to the DB
				Properties properties = new Properties();
				properties.setProperty("user", user);
				properties.setProperty("password", pass);
			    
				ConnectionFactory connectionFactory = new DriverManagerConnectionFactory(url, properties);
		         	
			    
				//Wrapping the driver factory in order to create pooled connections
				PoolableConnectionFactory poolableConnectionFactory =  new PoolableConnectionFactory(connectionFactory, null);
	
				
				// Setting the generic object pool for the pooled connections
				GenericObjectPoolConfig<PoolableConnection> config = new GenericObjectPoolConfig<PoolableConnection>();
	            // Caps the pool at 25 open connections, keeps 1 to 10 idle, and makes a borrow
	            // wait up to 30 seconds when all 25 are in use.
	            config.setMaxTotal(25);
	            config.setMaxIdle(10);
	            config.setMinIdle(1);
	            config.setMaxWait(Duration.ofSeconds(30));
	
				
	            ObjectPool<PoolableConnection>  connectionPool = new GenericObjectPool<>(poolableConnectionFactory, config);
	            // The factory needs this back-reference so that closing a pooled connection
	            // returns it to this pool instead of closing the physical connection.
	            poolableConnectionFactory.setPool(connectionPool);
	
	            
	            getPoolMap().put(poolName, connectionPool);
			}
			catch (Exception e){
				System.out.println("==>ERROR DblGlobalDataBase: "+poolName);
			}
		}
	}
	
	/**
	 * Returns null when SGDB matches none of the four ids declared below.
	 */
	public static String connectionURL(Integer SGDB, String host, Integer port, String catalog) throws Exception
	{
		//USE THIN DRIVER CONFIG CONNECTION URL
		if(SGDB == POSTGRES)
		   return "jdbc:postgresql://"+host+":"+port+"/"+catalog;
		else if(SGDB == ORACLE)
		   return "jdbc:oracle:thin:@//"+host+":"+port+"/"+catalog;
		else if(SGDB == SQLSERVER)
		   return "jdbc:sqlserver://"+host+":"+port+";databaseName="+catalog;
		else if(SGDB == MYSQL)
		   return "jdbc:mysql://"+host+":"+port+"/"+catalog;

		return null;
	}

	
	//ID dos sistemas gerenciadores de BD	
	public static Integer ORACLE     = 1;
	public static Integer SQLSERVER  = 2;
	public static Integer POSTGRES   = 3;
	public static Integer MYSQL      = 4;
	
	public static synchronized Map getPoolMap()
	{
		if( poolMap == null )
			poolMap = Collections.synchronizedMap(new HashMap());
		
		return poolMap;
	}

	public static void setPoolMap(Map aPoolMap)
	{
		poolMap = aPoolMap;
	}


}
