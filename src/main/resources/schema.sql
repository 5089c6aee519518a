CREATE TABLE IF NOT EXISTS in_merchant (id BIGINT PRIMARY KEY AUTO_INCREMENT, name VARCHAR(64));
CREATE TABLE IF NOT EXISTS in_store (id BIGINT PRIMARY KEY AUTO_INCREMENT, store_name VARCHAR(64));
CREATE TABLE IF NOT EXISTS in_merchant_user (id BIGINT PRIMARY KEY AUTO_INCREMENT, merchant_id BIGINT, store_id BIGINT, name VARCHAR(64), account VARCHAR(64), password VARCHAR(128));
CREATE TABLE IF NOT EXISTS in_wx_isv (id BIGINT PRIMARY KEY AUTO_INCREMENT, app_id VARCHAR(32), mch_id VARCHAR(32), app_key VARCHAR(64), cert_local_path VARCHAR(255));
CREATE TABLE IF NOT EXISTS in_wx_pay_merchant (merchant_id BIGINT PRIMARY KEY, wx_isv_id BIGINT, sub_mch_id VARCHAR(32));
CREATE TABLE IF NOT EXISTS in_pay_order (id BIGINT PRIMARY KEY AUTO_INCREMENT, order_number VARCHAR(32));
CREATE TABLE IF NOT EXISTS in_face_order (id BIGINT PRIMARY KEY AUTO_INCREMENT, order_id BIGINT, store_id BIGINT, merchant_id BIGINT, order_number VARCHAR(32),
  order_amount DECIMAL(12, 2), pay_amount DECIMAL(12, 2), pay_type INT, order_status VARCHAR(16), order_time DATETIME, order_pay_time DATETIME);
CREATE TABLE IF NOT EXISTS in_face_order_goods (id BIGINT PRIMARY KEY AUTO_INCREMENT, face_order_id BIGINT, goods_name VARCHAR(128), attributes VARCHAR(255),
  price DECIMAL(12, 2), original_price DECIMAL(12, 2), goods_count INT, goods_total_price DECIMAL(12, 2), goods_total_original_price DECIMAL(12, 2), create_time DATETIME);
CREATE TABLE IF NOT EXISTS in_goods (id BIGINT PRIMARY KEY AUTO_INCREMENT, merchant_id BIGINT, goods_name VARCHAR(128), serial VARCHAR(64));
CREATE TABLE IF NOT EXISTS in_goods_sku (id BIGINT PRIMARY KEY AUTO_INCREMENT, goods_id BIGINT, goods_bar_code VARCHAR(64), price DECIMAL(12, 2), status INT, attributes VARCHAR(255));
CREATE TABLE IF NOT EXISTS in_goods_attribute_item (id BIGINT PRIMARY KEY AUTO_INCREMENT, value VARCHAR(64));
