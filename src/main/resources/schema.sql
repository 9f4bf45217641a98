CREATE TABLE fintech_config (
  name  VARCHAR(255) PRIMARY KEY,
  value VARCHAR(1024)
);
