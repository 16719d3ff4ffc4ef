package melmedex.trading.ejb;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
  * Base class of the entity beans whose keys come from a one-row key table.
  */
public abstract class AutoKeyEJB implements EntityBean {
    public abstract String getKeyDatabaseName();

    public abstract String getKeyTableName();

    public abstract String getKeyColumnName();

    /**
      * Takes the next key from the key table. The update locks the row until
      * the caller's transaction ends, so two creates never get the same key.
      */
    protected int getNextId() throws SQLException {
        DataSource ds;
        try {
            ds = (DataSource) new InitialContext().lookup("java:comp/env/jdbc/" + getKeyDatabaseName());
        } catch (NamingException exc) {
            throw new SQLException("No data source " + getKeyDatabaseName() + ": " + exc.toString());
        }
        String column = getKeyColumnName();
        try (Connection conn = ds.getConnection();
             Statement stmt = conn.createStatement()) {
            stmt.executeUpdate("UPDATE " + getKeyTableName() + " SET " + column + " = " + column + " + 1");
            try (ResultSet rs = stmt.executeQuery("SELECT " + column + " FROM " + getKeyTableName())) {
                if (!rs.next())
                    throw new SQLException("Key table " + getKeyTableName() + " has no row");
                return rs.getInt(1);
            }
        }
    }

    public void ejbPostCreate() {
    }

    public void setEntityContext(EntityContext ctx) {
    }

    public void unsetEntityContext() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbLoad() {
    }

    public void ejbStore() {
    }

    public void ejbRemove() {
    }
}
