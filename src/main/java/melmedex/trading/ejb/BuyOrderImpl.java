package melmedex.trading.ejb;

import java.sql.SQLException;
import java.util.Date;

import javax.ejb.CreateException;

public abstract class BuyOrderImpl extends AutoKeyEJB {
    public String getKeyDatabaseName() {
        return "TradingDB";
    }
    
    public String getKeyTableName() {
        return "buy_order_id_seq";
    }
    
    public String getKeyColumnName() {
        return "buy_order_id";
    }

    /**
      *
      * @ejb.create-method view-type="remote"
      */
    public Integer ejbCreate() throws CreateException {
        try {
            setBuyOrderId(getNextId());
            return null;
        } catch (SQLException exc) {
            throw new CreateException("Unable to access database: " +
                                       exc.toString());
        }
    }

    /**
      *
      * @ejb.persistence dbname="tradingDB" table-name="trade.buy_order" 
      * @ejb.pk generate="true"
      * @ejb.finder signature="Collection findByBuyerID(int buyerID)"
      *             result-type-mapping="Remote" 
      * @ejb.finder signature="Collection findByPrice(int price)"
      *             result-type-mapping="Remote"
      * @ejb.finder signature="Collection findMatches(java.lang.String stock,
      *                                              int shares, int price)"
      *             ejb-ql="SELECT OBJECT(o) FROM BuyOrder o WHERE
      *                     o.stock = ?1 AND o.shares = ?2 AND o.price = ?3
      *                     ORDER BY o.buyTime"
      * @ejb.interface remote-class="melmedex.trading.ejb.BuyOrder" 
      */
    public abstract Integer getBuyOrderId();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setBuyOrderId(Integer buyOrderId);

    /**
      * @ejb.interface-method
      * @ejb.persistence column-name="buyer_id"
      */
    public abstract int getBuyerID();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setBuyerID(int buyerID);

    /**
      * @ejb.interface-method
      * @ejb.persistence column-name="stock"
      */
    public abstract String getStock();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setStock(String stock);

    /**
      * @ejb.interface-method
      * @ejb.persistence column-name="shares"
      */
    public abstract int getShares();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setShares(int shares);

    /**
      * @ejb.interface-method
      * @ejb.persistence column-name="price"
      */
    public abstract int getPrice();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setPrice(int price);

    /**
      * @ejb.interface-method
      * @ejb.persistence column-name="buy_time"
      */
    public abstract Date getBuyTime();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setBuyTime(Date buyTime);
}
