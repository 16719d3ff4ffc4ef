package melmedex.trading.ejb;

import java.sql.SQLException;
import java.util.Date;

import javax.ejb.CreateException;

public abstract class PutOrderImpl extends AutoKeyEJB {
    public String getKeyDatabaseName() {
        return "TradingDB";
    }
    
    public String getKeyTableName() {
        return "put_order_id_seq";
    }
    
    public String getKeyColumnName() {
        return "put_order_id";
    }

    /**
      *
      * @ejb.create-method view-type="remote"
      */
    public Integer ejbCreate() throws CreateException {
        try {
            setPutOrderId(getNextId());
            return null;
        } catch (SQLException exc) {
            throw new CreateException("Unable to access database: " +
                                       exc.toString());
        }
    }

    /**
      *
      * @ejb.persistence dbname="TradingDB" table-name="trade.put_order" 
      * @ejb.pk generate="true"
      * @ejb.finder signature="Collection findBySellerID(int sellerID)"
      *             result-type-mapping="Local" 
      * @ejb.finder signature="Collection findByPrice(int price)"
      *             result-type-mapping="Local" 
      * @ejb.finder signature="Collection findMatches(java.lang.String stock,
      *                                              int shares, int price)"
      *             ejb-ql="SELECT OBJECT(o) FROM PutOrder o WHERE
      *                     o.stock = ?1 AND o.shares = ?2 AND o.price = ?3
      *                     ORDER BY o.putTime"
      * @ejb.interface remote-class="melmedex.trading.ejb.PutOrder" 
      */
    public abstract Integer getPutOrderId();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setPutOrderId(Integer putOrderId);

    /**
      * @ejb.interface-method
      */
    public abstract int getSellerID();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setSellerID(int sellerID);

    /**
      * @ejb.interface-method
      */
    public abstract String getStock();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setStock(String stock);

    /**
      * @ejb.interface-method
      */
    public abstract int getShares();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setShares(int shares);

    /**
      * @ejb.interface-method
      */
    public abstract int getPrice();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setPrice(int price);

    /**
      * @ejb.interface-method
      */
    public abstract Date getPutTime();
    
    /**
      * @ejb.interface-method
      */
    public abstract void setPutTime(Date putTime);
}
