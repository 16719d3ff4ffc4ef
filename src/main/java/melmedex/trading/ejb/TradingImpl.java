/*
 * Stateful session facade that logs a trader in, then matches, records, reports and retracts that
 * trader's buy and put orders. ejbCreate resolves the four entity homes through JNDI, checks the
 * password and keeps the trader's key in currTraderID. Every later method relies on those homes
 * and that id, so it depends on ejbCreate having succeeded. A new order first looks for an exactly
 * matching opposite order; on a match it writes a Trade and removes the matched order, and
 * otherwise it stores its own order. Each business method runs in a container transaction and
 * reports its outcome as a TradeResult.
 */
package melmedex.trading.ejb;

import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
  *
  * @ejb.bean name="Trading"
  *           type="Stateful"
  *           view-type="remote"
  *           jndi-name="ejb/Trading"
  *           transaction-type="Container"
  * @ejb.transaction type="Required"
  * @ejb.ejb-ref ejb-name="TraderEJB"
  *              view-type="remote"
  *              ref-name="ejb/TraderHome"
  *              type="Entity"
  *              home="melmedex.trading.ejb.TraderHome"
  *              business="melmedex.trading.ejb.Trader"
  * @ejb.ejb-ref ejb-name="BuyOrderEJB" 
  *              view-type="remote"
  *              ref-name="ejb/BuyOrderHome"
  *              type="Entity" 
  *              home="melmedex.trading.ejb.BuyOrderHome"
  *              business="melmedex.trading.ejb.BuyOrder"
  * @ejb.ejb-ref ejb-name="PutOrderEJB" 
  *              view-type="remote"
  *              ref-name="ejb/PutOrderHome" 
  *              type="Entity" 
  *              home="melmedex.trading.ejb.PutOrderHome"
  *              business="melmedex.trading.ejb.PutOrder"
  * @ejb.ejb-ref ejb-name="TradeEJB" 
  *              view-type="remote"
  *              ref-name="ejb/TradeHome"
  *              type="Entity" 
  *              home="melmedex.trading.ejb.TradeHome" 
  *              business="melmedex.trading.ejb.Trade"
  *
  */
@SuppressWarnings("null")
public class TradingImpl implements SessionBean {

  /**
   * Home interfaces are resolved once in ejbCreate and reused for every call in this session.
   */
  protected TradeHome tradeHome;
  protected TraderHome traderHome;
  protected BuyOrderHome buyOrderHome;
  protected PutOrderHome putOrderHome;
  /**
   * Primary key of the logged-in trader. It is stamped as seller or buyer on new orders and
   * trades, and compared against an order's owner before that order is shown or removed.
   */
  protected int currTraderID;
  private SessionContext context;

  /**
    *
    * @ejb.create-method
    */
  public void ejbCreate(java.lang.String userID, java.lang.String suppliedPassword) throws CreateException {
    try {
      Context ctx = new InitialContext();
      // Each home is looked up under java:comp/env and narrowed before the cast, as remote
      // references obtained from JNDI require. The names match the ejb-ref entries declared on the
      // class.
      tradeHome = (TradeHome) PortableRemoteObject.narrow(ctx.lookup("java:comp/env/ejb/TradeHome"), TradeHome.class);
      traderHome = (TraderHome) PortableRemoteObject.narrow(ctx.lookup("java:comp/env/ejb/TraderHome"), TraderHome.class);
      putOrderHome = (PutOrderHome) PortableRemoteObject.narrow(ctx.lookup("java:comp/env/ejb/PutOrderHome"), PutOrderHome.class);
      buyOrderHome = (BuyOrderHome) PortableRemoteObject.narrow(ctx.lookup("java:comp/env/ejb/BuyOrderHome"), BuyOrderHome.class);

      // An unknown user normally surfaces as a FinderException, which is caught below with the
      // same message; the null check covers a finder that returns null instead.
      Trader currTrader = traderHome.findByUserID(userID);
      if (currTrader == null)
        throw new CreateException("Invalid User ID");

      String password = currTrader.getPassword();

      // Null on either side rejects the login. Otherwise the UTF-8 bytes of the supplied and
      // stored strings must be identical, so the stored value is compared as it is, with no
      // hashing in this method.
      if ((suppliedPassword == null) || (password == null) ||
          !MessageDigest.isEqual(suppliedPassword.getBytes(StandardCharsets.UTF_8),
                                 password.getBytes(StandardCharsets.UTF_8)))
        throw new CreateException("Invalid password");

      // This is set last, only after both checks pass; the key is cast to Integer, matching
      // TraderImpl's primary key type.
      currTraderID = ((Integer)currTrader.getPrimaryKey()).intValue();
    } catch (NamingException exc) {
      // Every failure is turned into a CreateException so the client sees a failed create. A
      // finder failure reuses the invalid-user message, so lookup errors and unknown users look
      // the same to the caller.
      throw new CreateException("Unable to create trading session: " + exc.toString());
    } catch (FinderException exc) {
      throw new CreateException("Invalid User ID");
    } catch (EJBException exc) {
      throw new CreateException("Unable to create trading session: " + exc.toString());
    } catch (java.rmi.RemoteException exc) {
      throw new CreateException("Unable to create trading session: " + exc.toString());
    }
  }

  public void setSessionContext(SessionContext ctx) {
    context = ctx;
  }

  /**
   * The bean has nothing to release or restore here: its state is the four home references and an
   * int.
   */
  public void ejbActivate() {
  }

  public void ejbPassivate() {
  }

  public void ejbRemove() {
  }
  
  /**
    *
    * @ejb.interface-method
    */
  public TradeResult put(java.lang.String stock, int shares, int price) throws javax.ejb.EJBException {
    try {
      // Matching needs exact equality on stock, shares and price, so a partial fill or a better
      // price never matches. The query orders by buyTime, so the first element is the oldest
      // waiting buy.
      Collection matches = buyOrderHome.findMatches(stock, shares, price);
      if (matches.size() > 0) {
        // Only that one oldest match is consumed; any other matching buy orders stay outstanding.
        BuyOrder match = (BuyOrder)PortableRemoteObject.narrow(matches.iterator().next(), BuyOrder.class);
      
        // Example: a put of 100 ABC at 20 against a waiting buy of 100 ABC at 20 creates a trade
        // with the current trader as seller, the buy order's owner as buyer and the buy order's
        // key in buyID. putID stays unset because no put order is stored on this path.
        Trade trade = tradeHome.create();
        trade.setSellerID(currTraderID);
        trade.setBuyerID(match.getBuyerID());
        // The buy order's key and buyer are read before match.remove(), because the entity can no
        // longer be read after removal.
        trade.setBuyID(((Integer)match.getPrimaryKey()).intValue());
        trade.setStock(stock);
        trade.setShares(shares);
        trade.setPrice(price);
        trade.setTransTime(new Date());
        // Trade creation and order removal share one Required transaction. Any failure here is
        // rethrown as EJBException, which makes the container roll back the new trade as well.
        match.remove();
        
        // Status 1 with tradeType 1 is what every seller-side path sets when it reports a trade.
        TradeResult result = new TradeResult();
        result.status = 1;
        result.tradeID = ((Integer)trade.getPrimaryKey()).intValue();
        result.sellerID = currTraderID;
        result.buyerID = trade.getBuyerID();
        result.tradeType = 1;
        result.stock = stock;
        result.price = price;
        result.shares = shares;
        return result;
      }
    } catch (FinderException exc) {
      // A finder failure is treated like no match, so control falls through and a new put order is
      // stored.
      ; // result in an outstanding put
    } catch (CreateException exc) {
      exc.printStackTrace();
      throw new EJBException(exc.toString());
    } catch (RemoveException exc) {
      exc.printStackTrace();
      throw new EJBException(exc.toString());
    } catch (RemoteException exc) {
      exc.printStackTrace();
      throw new EJBException(exc.toString());
    }

    // Reached when no buy matched. The stored put waits for a later buy with the same stock,
    // shares and price.
    try {
      PutOrder order = putOrderHome.create();
      order.setSellerID(currTraderID);
      order.setStock(stock);
      order.setShares(shares);
      order.setPrice(price);
      order.setPutTime(new Date());
      
      TradeResult result = new TradeResult();
      // Status 2 marks an order that is stored and still open. The putID returned here is the
      // handle the caller later passes to getPutStatus or retractPut.
      result.status = 2;
      result.sellerID = currTraderID;
      result.putID = ((Integer)order.getPrimaryKey()).intValue();
      result.tradeType = 1;
      result.stock = stock;
      result.price = price;
      result.shares = shares;
      return result;
    } catch (CreateException exc) {
      exc.printStackTrace();
      // Unlike the other catches, this message leaves out the original exception's text.
      throw new EJBException("Unable to create new " +
                             "put order");
    } catch (RemoteException exc) {
      exc.printStackTrace();
      throw new EJBException(exc.toString());
    }
  }

  /**
    *
    * @ejb.interface-method
    */
  public TradeResult buy(java.lang.String stock, int shares, int price) throws javax.ejb.EJBException {
    try {
      // This mirrors put with the roles swapped: matches are put orders ordered by putTime, the
      // current trader becomes the buyer, and the trade records putID instead of buyID.
      Collection matches = putOrderHome.findMatches(stock, shares, price);
      if (matches.size() > 0) {
        PutOrder match = (PutOrder)PortableRemoteObject.narrow(matches.iterator().next(), PutOrder.class);
      
        Trade trade = tradeHome.create();
        trade.setBuyerID(currTraderID);
        trade.setSellerID(match.getSellerID());
        trade.setPutID(((Integer)match.getPrimaryKey()).intValue());
        trade.setStock(stock);
        trade.setShares(shares);
        trade.setPrice(price);
        trade.setTransTime(new Date());
        // The seller and key are read from the match before it is removed, for the same reason as
        // in put.
        match.remove();
        
        TradeResult result = new TradeResult();
        result.status = 1;
        result.tradeID = ((Integer)trade.getPrimaryKey()).intValue();
        result.buyerID = currTraderID;
        result.sellerID = trade.getSellerID();
        // tradeType 2 marks the buyer side in every result the buy-side methods build.
        result.tradeType = 2;
        result.stock = stock;
        result.price = price;
        result.shares = shares;
        return result;
      }
    } catch (FinderException exc) {
      // As in put, a finder failure falls through to storing a new buy order.
      ; // result in an outstanding buy
    } catch (CreateException exc) {
      exc.printStackTrace();
      throw new EJBException(exc.toString());
    } catch (RemoveException exc) {
      exc.printStackTrace();
      throw new EJBException(exc.toString());
    } catch (RemoteException exc) {
      exc.printStackTrace();
      throw new EJBException(exc.toString());
    }
    
    try {
      BuyOrder order = buyOrderHome.create();
      order.setBuyerID(currTraderID);
      order.setStock(stock);
      order.setShares(shares);
      order.setPrice(price);
      order.setBuyTime(new Date());
      
      TradeResult result = new TradeResult();
      result.status = 2;
      result.buyerID = currTraderID;
      // buyID is the key the caller later passes to getBuyStatus and retractBuy.
      result.buyID = ((Integer)order.getPrimaryKey()).intValue();
      result.tradeType = 2;
      result.stock = stock;
      result.price = price;
      result.shares = shares;
      return result;
    } catch (CreateException exc) {
      exc.printStackTrace();
      throw new EJBException("Unable to create new " +
                             "buy order");
    } catch (RemoteException exc) {
      exc.printStackTrace();
      throw new EJBException(exc.toString());
    }
  }

  /**
    *
    * @ejb.interface-method
    */
  public TradeResult getPutStatus(int putID) throws javax.ejb.EJBException {
    PutOrder order = null;
    try {
      // Example: putID 7 with no open order raises a FinderException here, so order stays null and
      // the trade lookup below decides the answer.
      order = putOrderHome.findByPrimaryKey(new Integer(putID));
    } catch (FinderException exc) {
      ; // result in a non-existent
    } catch (RemoteException exc) {
      exc.printStackTrace();
      throw new EJBException(exc.toString());
    }
    
    try {
      if (order == null) {
        // see if the order has been satisfied by a trade
        Trade trade = null;
        try {
          // Only buy() sets putID on a trade. This therefore finds the trade made when a later buy
          // consumed this stored put; a put matched on arrival was never stored and has no put id.
          trade = tradeHome.findByPutID(putID);
        } catch (FinderException exc) {
          ; // ignore
        }
        // Trades are reported only to their own seller; any other case falls through to the checks
        // below.
        if ((trade != null) && (trade.getSellerID() == currTraderID)) {
          // found trade; return it
          TradeResult result = new TradeResult();
          result.status = 1;
          result.tradeID = ((Integer)trade.getPrimaryKey()).intValue();
          result.sellerID = currTraderID;
          result.buyerID = trade.getBuyerID();
          result.tradeType = 1;
          result.stock = trade.getStock();
          result.price = trade.getPrice();
          result.shares = trade.getShares();
          return result;
        }
      }
      // An order that exists but belongs to another trader gets the same status 4 as a missing
      // order, so the caller cannot tell the two apart.
      if ((order != null) && (order.getSellerID() == currTraderID)) {
        // found an order on behalf of the current trader
        TradeResult result = new TradeResult();
        result.status = 2;
        result.sellerID = order.getSellerID();
        result.putID = ((Integer)order.getPrimaryKey()).intValue();
        result.tradeType = 1;
        result.stock = order.getStock();
        result.price = order.getPrice();
        result.shares = order.getShares();
        return result;
      } else {
        TradeResult result = new TradeResult();
        // Only the status and the requested putID are set on this result.
        result.status = 4;
        result.putID = putID;
        return result;
      }
    } catch (RemoteException exc) {
      exc.printStackTrace();
      throw new EJBException(exc.toString());
    }
  }

  /**
    *
    * @ejb.interface-method
    */
  public TradeResult getBuyStatus(int buyID) throws javax.ejb.EJBException {
    BuyOrder order = null;
    try {
      // The lookup order matches getPutStatus: the open order first, then a trade that consumed
      // it, then status 5.
      order = buyOrderHome.findByPrimaryKey(new Integer(buyID));
    } catch (FinderException exc) {
      ; // result in a non-existent
    } catch (RemoteException exc) {
      exc.printStackTrace();
      throw new EJBException(exc.toString());
    }
    
    try {
      if (order == null) {
        // see if the order has been satisfied by a trade
        Trade trade = null;
        try {
          // Only put() sets buyID on a trade, so this finds the trade created when a later put
          // consumed this stored buy.
          trade = tradeHome.findByBuyID(buyID);
        } catch (FinderException exc) {
          ; // ignore
        }
        if ((trade != null) && (trade.getBuyerID() == currTraderID)) {
        // found trade; return it
          TradeResult result = new TradeResult();
          result.status = 1;
          result.tradeID = ((Integer)trade.getPrimaryKey()).intValue();
          result.sellerID = trade.getSellerID();
          result.buyerID = currTraderID;
          result.tradeType = 2;
          result.stock = trade.getStock();
          result.price = trade.getPrice();
          result.shares = trade.getShares();
          return result;
        }
      }
      if ((order != null) && (order.getBuyerID() == currTraderID)) {
        // found an order on behalf of the current trader
        TradeResult result = new TradeResult();
        result.status = 2;
        result.buyerID = order.getBuyerID();
        result.buyID = ((Integer)order.getPrimaryKey()).intValue();
        result.tradeType = 2;
        result.stock = order.getStock();
        result.price = order.getPrice();
        result.shares = order.getShares();
        return result;
      } else {
        TradeResult result = new TradeResult();
        // Every buy-side lookup returns status 5 when no order of this trader is found, where the
        // put-side code uses 4.
        result.status = 5;
        result.buyID = buyID;
        return result;
      }
    } catch (RemoteException exc) {
      exc.printStackTrace();
      throw new EJBException(exc.toString());
    }
  }

  /**
    *
    * @ejb.interface-method
    */
  public TradeResult retractPut(int putID) throws javax.ejb.EJBException {
    try {
      // A missing key normally raises FinderException, which is answered below with the same
      // status 4 as an order owned by another trader.
      PutOrder order = putOrderHome.findByPrimaryKey(new Integer(putID));
      if ((order == null) || (order.getSellerID() != currTraderID)) {
        TradeResult result = new TradeResult();
        result.status = 4;
        result.putID = putID;
        return result;
      } else {
        // The result is filled from the order before order.remove(), because the entity cannot be
        // read after removal. Status 3 is set only on this retract path.
        TradeResult result = new TradeResult();
        result.status = 3;
        result.sellerID = order.getSellerID();
        result.putID = ((Integer)order.getPrimaryKey()).intValue();
        result.tradeType = 1;
        result.stock = order.getStock();
        result.price = order.getPrice();
        result.shares = order.getShares();
        // Removal runs in the method's transaction; a RemoveException is rethrown as EJBException,
        // which rolls that transaction back.
        order.remove();
        return result;
      }
    } catch (FinderException exc) {
      TradeResult result = new TradeResult();
      result.status = 4;
      result.putID = putID;
      return result;
    } catch (RemoveException exc) {
      exc.printStackTrace();
      throw new EJBException("Unable to remove put order");
    } catch (RemoteException exc) {
      exc.printStackTrace();
      throw new EJBException(exc.toString());
    }
  }

  /**
    *
    * @ejb.interface-method
    */
  public TradeResult retractBuy(int buyID) throws javax.ejb.EJBException {
    try {
      // This works the same as retractPut but for buy orders, with status 5 for a missing order or
      // one owned by another trader.
      BuyOrder order = buyOrderHome.findByPrimaryKey(new Integer(buyID));
      if ((order == null) || (order.getBuyerID() != currTraderID)) {
        TradeResult result = new TradeResult();
        result.status = 5;
        result.buyID = buyID;
        return result;
      } else {
        TradeResult result = new TradeResult();
        result.status = 3;
        result.buyerID = order.getBuyerID();
        result.buyID = ((Integer)order.getPrimaryKey()).intValue();
        result.tradeType = 2;
        result.stock = order.getStock();
        result.price = order.getPrice();
        result.shares = order.getShares();
        order.remove();
        return result;
      }
    } catch (FinderException exc) {
      TradeResult result = new TradeResult();
      result.status = 5;
      result.buyID = buyID;
      return result;
    } catch (RemoveException exc) {
      exc.printStackTrace();
      throw new EJBException("Unable to remove buy order");
    } catch (RemoteException exc) {
      exc.printStackTrace();
      throw new EJBException(exc.toString());
    }
  }

  /**
    *
    * @ejb.interface-method
    */
  public TradeResult[] getOutstandingPuts() throws javax.ejb.EJBException {
    try {
      // Only the current trader's put orders are listed. Each element is narrowed before use,
      // because the collection holds remote references.
      Iterator puts = putOrderHome.findBySellerID(currTraderID).iterator();
      
      ArrayList<TradeResult> resultList = new ArrayList<>();
      while (puts.hasNext()) {
        PutOrder order = (PutOrder)PortableRemoteObject.narrow(puts.next(), PutOrder.class);
        TradeResult result = new TradeResult();
        result.status = 2;
        result.sellerID = order.getSellerID();
        result.putID = ((Integer)order.getPrimaryKey()).intValue();
        result.tradeType = 1;
        result.stock = order.getStock();
        result.price = order.getPrice();
        result.shares = order.getShares();
        resultList.add(result);
      }
      // An empty collection yields an empty array, and the finder-failure catch below also returns
      // an empty array, so neither case returns null.
      return resultList.toArray(new TradeResult[resultList.size()]);
    } catch (FinderException exc) {
      exc.printStackTrace();
      return new TradeResult[0];
    } catch (RemoteException exc) {
      exc.printStackTrace();
      throw new EJBException(exc.toString());
    }
  }

  /**
    *
    * @ejb.interface-method
    */
  public TradeResult[] getOutstandingBuys() throws javax.ejb.EJBException {
     try {
      // This is the buy-side mirror of getOutstandingPuts, filtered by the current trader as
      // buyer.
      Iterator buys = buyOrderHome.findByBuyerID(currTraderID).iterator();
      
      ArrayList<TradeResult> resultList = new ArrayList<>();
      while (buys.hasNext()) {
        BuyOrder order = (BuyOrder)PortableRemoteObject.narrow(buys.next(), BuyOrder.class);
        TradeResult result = new TradeResult();
        result.status = 2;
        result.buyerID = order.getBuyerID();
        result.buyID = ((Integer)order.getPrimaryKey()).intValue();
        result.tradeType = 2;
        result.stock = order.getStock();
        result.price = order.getPrice();
        result.shares = order.getShares();
        resultList.add(result);
      }
      // Array size equals the number of open buy orders found; an empty result gives a zero-length
      // array.
      return resultList.toArray(new TradeResult[resultList.size()]);
    } catch (FinderException exc) {
      exc.printStackTrace();
      return new TradeResult[0];
    } catch (RemoteException exc) {
      exc.printStackTrace();
      throw new EJBException(exc.toString());
    }
  }
}
