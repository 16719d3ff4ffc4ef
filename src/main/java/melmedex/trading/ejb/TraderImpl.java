/*
 * Container-managed entity for a trader account: a user id, a stored password string and a
 * description, keyed by an Integer from the inherited getNextId. TradingImpl finds it by user id
 * at login and then uses its primary key as the trader id on every order and trade it writes.
 */
package melmedex.trading.ejb;

import java.sql.SQLException;

import javax.ejb.CreateException;

public abstract class TraderImpl extends AutoKeyEJB {
    // AutoKeyEJB
    public String getKeyDatabaseName() {
        return "TradingDB";
    }
    
    public String getKeyTableName() {
        return "trader_id_seq";
    }
    
    public String getKeyColumnName() {
        return "trader_id";
    }

    /**
      *
      * @ejb.create-method
      */
    public Integer ejbCreate() throws CreateException {
        try {
            // This is the same pattern as the order and trade entities: the key is set inside
            // ejbCreate and null is returned, so the container uses the stored field as the
            // primary key.
            setTraderId(getNextId());
            return null;
        } catch (SQLException exc) {
            // Only the exception's toString text survives; the SQLException itself is not attached
            // as a cause.
            throw new CreateException("Unable to access database: " +
                                       exc.toString());
        }
    }

    /**
      *
      * @ejb.persistence dbname="TradingDB" table-name="trade.trader" 
      * @ejb.pk generate="true"
      * @ejb.finder signature="Trader findByUserID(java.lang.String userID)"
      *             result-type-mapping="Local" 
      * @ejb.interface remote-class="melmedex.trading.ejb.Trader" 
      */
    public abstract Integer getTraderId();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setTraderId(Integer traderId);

    /**
      *
      * @ejb.interface-method
      */
    public abstract String getUserID();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setUserID(String userID);

    /**
      *
      * @ejb.interface-method
      */
    public abstract String getPassword();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setPassword(String password);

    /**
      *
      * @ejb.interface-method
      */
    public abstract String getDescription();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setDescription(String description);
}
