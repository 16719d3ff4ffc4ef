CREATE SCHEMA trade;

CREATE TABLE trade.trader (
  trader_id INTEGER NOT NULL PRIMARY KEY,
  user_id VARCHAR(255),
  password VARCHAR(255),
  description VARCHAR(255)
);

CREATE TABLE trade.trade (
  trade_id INTEGER NOT NULL PRIMARY KEY,
  seller_id INTEGER,
  buyer_id INTEGER,
  put_id INTEGER,
  buy_id INTEGER,
  stock VARCHAR(255),
  shares INTEGER,
  price INTEGER,
  trans_time TIMESTAMP
);

CREATE TABLE trade.put_order (
  put_order_id INTEGER NOT NULL PRIMARY KEY,
  seller_id INTEGER,
  stock VARCHAR(255),
  shares INTEGER,
  price INTEGER,
  put_time TIMESTAMP
);

CREATE TABLE trade.buy_order (
  buy_order_id INTEGER NOT NULL PRIMARY KEY,
  buyer_id INTEGER,
  stock VARCHAR(255),
  shares INTEGER,
  price INTEGER,
  buy_time TIMESTAMP
);

CREATE TABLE trader_id_seq (trader_id INTEGER NOT NULL);
INSERT INTO trader_id_seq VALUES (0);

CREATE TABLE trade_id_seq (trade_id INTEGER NOT NULL);
INSERT INTO trade_id_seq VALUES (0);

CREATE TABLE put_order_id_seq (put_order_id INTEGER NOT NULL);
INSERT INTO put_order_id_seq VALUES (0);

CREATE TABLE buy_order_id_seq (buy_order_id INTEGER NOT NULL);
INSERT INTO buy_order_id_seq VALUES (0);
