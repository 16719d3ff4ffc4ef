/*
 * Boots the trading back end in one process. It creates the database schema when absent and starts
 * the embedded OpenEJB container with a TradingDB data source on the same JDBC URL. It then starts
 * an ORB with a transient name service on the given host and port. Each container home in HOMES is
 * wrapped in a dynamic proxy, exported as an RMI-IIOP tie and bound under its public name. Remote
 * objects those homes return are exported the same way when they are returned, and main then
 * blocks serving requests.
 */
package melmedex.trading.server;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.rmi.Remote;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

import com.sun.corba.ee.impl.naming.cosnaming.TransientNameService;
import com.sun.corba.ee.spi.orb.ORB;

/**
  * Starts the trading module: the embedded EJB container with the module and its
  * database, and an ORB whose name service hands out the remote homes over RMI-IIOP.
  * Settings (system properties): trading.host, trading.port, trading.jdbcUrl.
  */
public class TradingServer {
    /** Name in the name service, then the home's JNDI name in the container. */
    private static final String[][] HOMES = {
        {"ejb/Trading", "ejb/Trading"},
        {"ejb/TraderHome", "TraderEJBRemoteHome"},
        {"ejb/TradeHome", "TradeEJBRemoteHome"},
        {"ejb/PutOrderHome", "PutOrderEJBRemoteHome"}
    };

    /**
     * Created in start and used by export to attach every tie, so it must be set before any export
     * runs; main blocks in its run method.
     */
    private ORB orb;

    /**
     * The defaults are localhost, port 1050 (the client's default too) and an in-memory HSQLDB
     * database named trading.
     */
    public static void main(String[] args) throws Exception {
        System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        String host = System.getProperty("trading.host", "localhost");
        int port = Integer.getInteger("trading.port", 1050);
        TradingServer server = start(host, port, System.getProperty("trading.jdbcUrl", "jdbc:hsqldb:mem:trading"));
        System.out.println("Trading server ready on " + host + ":" + port);
        // Blocks the main thread while the ORB serves remote calls.
        server.orb.run();
    }

    /**
     * Order matters here. The schema must exist before the container gets its data source, the
     * container context must exist before the HOMES lookups, and server.orb must be set before
     * export, which hands it to every tie.
     */
    public static TradingServer start(String host, int port, String jdbcUrl) throws Exception {
        createSchema(jdbcUrl);

        Properties env = new Properties();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
        // Declares the container's TradingDB data source on the same JDBC URL that createSchema
        // has just prepared.
        env.put("TradingDB", "new://Resource?type=DataSource");
        env.put("TradingDB.JdbcDriver", "org.hsqldb.jdbcDriver");
        env.put("TradingDB.JdbcUrl", jdbcUrl);
        // Creating a context with the LocalInitialContextFactory starts the embedded container,
        // whose homes are looked up through ctx below.
        Context ctx = new InitialContext(env);

        Properties props = new Properties();
        // The ORB listens on this host and port, which is where the client's corbaloc reference
        // looks for the name service.
        props.put("com.sun.corba.ee.ORBServerHost", host);
        props.put("com.sun.corba.ee.ORBServerPort", String.valueOf(port));
        TradingServer server = new TradingServer();
        server.orb = (ORB) ORB.init(new String[0], props);
        // Registers an in-memory name service with this ORB as its NameService initial reference,
        // so the next line can resolve it.
        new TransientNameService(server.orb);
        NamingContextExt names = NamingContextExtHelper.narrow(server.orb.resolve_initial_references("NameService"));
        // The ejb context has to be bound first, because names such as ejb/Trading have two
        // components and the first must already be a context.
        names.bind_new_context(names.to_name("ejb"));
        // For example, the pair ejb/TraderHome and TraderEJBRemoteHome looks TraderEJBRemoteHome
        // up in the container, wraps and exports it, and binds its stub at ejb/TraderHome; rebind
        // replaces any earlier binding.
        for (String[] home : HOMES) {
            Remote target = server.export((Remote) ctx.lookup(home[1]));
            names.rebind(names.to_name(home[0]), (org.omg.CORBA.Object) PortableRemoteObject.toStub(target));
        }
        return server;
    }

    /** Runs the schema unless the database already holds it. */
    private static void createSchema(String jdbcUrl) throws Exception {
        // Connects as sa and looks for a TRADE schema. A database that already has the schema is
        // left as it is, while an in-memory one is built on every start.
        try (Connection conn = DriverManager.getConnection(jdbcUrl, "sa", "");
             ResultSet schemas = conn.getMetaData().getSchemas(null, "TRADE")) {
            if (schemas.next())
                return;
            // The script has to be on the classpath at /trading-schema.sql.
            String sql = new String(TradingServer.class.getResourceAsStream("/trading-schema.sql").readAllBytes(),
                                    StandardCharsets.UTF_8);
            try (Statement stmt = conn.createStatement()) {
                // Splits the script on every semicolon and skips blank pieces, such as the text
                // after the last semicolon; a semicolon inside a literal would therefore split
                // that statement.
                for (String statement : sql.split(";"))
                    if (!statement.isBlank())
                        stmt.execute(statement);
            }
        }
    }

    /**
      * Exports obj over IIOP. The ORB marshals only exported objects, so the
      * Remotes that its calls return, alone or in a Collection, are exported too.
      */
    private Remote export(Remote obj) {
        // The proxy implements only the Remote interfaces that obj's runtime class lists directly.
        Class<?>[] remotes = Arrays.stream(obj.getClass().getInterfaces())
            .filter(Remote.class::isAssignableFrom).toArray(Class<?>[]::new);
        // Each call is forwarded to obj, and an InvocationTargetException is unwrapped so that the
        // client receives the original exception, such as a CreateException with its message
        // intact.
        Remote target = (Remote) Proxy.newProxyInstance(getClass().getClassLoader(), remotes, (proxy, method, args) -> {
            Object result;
            try {
                result = method.invoke(obj, args);
            } catch (InvocationTargetException exc) {
                throw exc.getCause();
            }
            // For example, TraderHome.create returns a Trader, which gets its own proxy and tie
            // here, so the client receives a stub. Every returned Remote is exported afresh on
            // each call.
            if (result instanceof Remote)
                return export((Remote) result);
            // A returned Collection becomes an ArrayList, with Remote elements exported and other
            // elements kept. Arrays such as TradeResult[] are not Collections and pass through
            // unchanged.
            if (result instanceof Collection) {
                List<Object> exported = new ArrayList<>();
                for (Object element : (Collection<?>) result)
                    exported.add(element instanceof Remote ? export((Remote) element) : element);
                return exported;
            }
            return result;
        });
        // The tie comes from the dynamic factory for the proxy class, is registered with the proxy
        // as its target and is attached to this server's ORB. PortableRemoteObject.toStub in start
        // can then make a stub for the returned proxy.
        Tie tie = ORB.getPresentationManager().getDynamicStubFactoryFactory().getTie(target.getClass());
        Util.registerTarget(tie, target);
        tie.orb(orb);
        return target;
    }
}
