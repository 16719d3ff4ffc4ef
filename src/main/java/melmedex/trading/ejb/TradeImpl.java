/*
 * Container-managed entity for one completed trade, holding the seller and buyer ids, the order id
 * on the matched side, the stock, share count, price and transaction time. ejbCreate takes a fresh
 * id from the inherited getNextId and stores it as the key. The caller then sets every other field
 * through the abstract accessors after create returns.
 */
package melmedex.trading.ejb;

import java.sql.SQLException;
import java.util.Date;

import javax.ejb.CreateException;

public abstract class TradeImpl extends AutoKeyEJB {
    /**
     * AutoKeyEJB asks its subclasses for these three overrides. This bean shares the database name
     * with the order and trader beans and differs only in table and column names.
     */
    public String getKeyDatabaseName() {
        return "TradingDB";
    }
    
    public String getKeyTableName() {
        return "trade_id_seq";
    }
    
    public String getKeyColumnName() {
        return "trade_id";
    }

    /**
      *
      * @ejb.create-method
      */
    public Integer ejbCreate() throws CreateException {
        try {
            // The key must be in place before ejbCreate returns, because with container-managed
            // persistence the container inserts the row afterwards and takes the key from this
            // field. That is also why the method returns null instead of the key.
            setTradeId(getNextId());
            return null;
        } catch (SQLException exc) {
            // The SQLException is flattened into the message text, so its stack trace and SQL
            // state are not carried in the CreateException.
            throw new CreateException("Unable to access database: " +
                                       exc.toString());
        }
    }

    /**
      *
      * @ejb.persistence dbname="TradingDB" table-name="trade.trade" 
      * @ejb.pk generate="true"
      * @ejb.finder signature="Collection findBySellerID(int sellerID)"
      *             result-type-mapping="Local" 
      * @ejb.finder signature="Collection findByBuyerID(int buyerID)"
      *             result-type-mapping="Local" 
      * @ejb.finder signature="Trade findByPutID(int putID)"
      *             result-type-mapping="Local" 
      * @ejb.finder signature="Trade findByBuyID(int buyID)"
      *             result-type-mapping="Local" 
      * @ejb.finder signature="Collection findAll()"
      *             result-type-mapping="Local" 
      * @ejb.interface remote-class="melmedex.trading.ejb.Trade" 
      */
    public abstract Integer getTradeId();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setTradeId(Integer tradeId);

    /**
      *
      * @ejb.interface-method
      */
    public abstract int getSellerID();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setSellerID(int sellerID);

    /**
      *
      * @ejb.interface-method
      */
    public abstract int getBuyerID();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setBuyerID(int buyerID);

    /**
      *
      * @ejb.interface-method
      */
    public abstract int getPutID();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setPutID(int putID);

    /**
      *
      * @ejb.interface-method
      */
    public abstract int getBuyID();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setBuyID(int buyID);

    /**
      *
      * @ejb.interface-method
      */
    public abstract String getStock();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setStock(String stock);

    /**
      *
      * @ejb.interface-method
      */
    public abstract int getShares();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setShares(int shares);

    /**
      *
      * @ejb.interface-method
      */
    public abstract int getPrice();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setPrice(int price);

    /**
      *
      * @ejb.interface-method
      */
    public abstract Date getTransTime();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setTransTime(Date transTime);
}
