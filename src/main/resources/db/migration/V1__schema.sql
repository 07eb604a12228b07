CREATE TABLE email (
    id UUID PRIMARY KEY,
    message_id VARCHAR(1000) UNIQUE,
    jira_key VARCHAR(100) UNIQUE,
    source VARCHAR(20) NOT NULL,
    sender VARCHAR(500),
    sender_name VARCHAR(500),
    subject VARCHAR(1000),
    body TEXT,
    received_at TIMESTAMPTZ NOT NULL,
    status VARCHAR(20) NOT NULL,
    due_date DATE,
    kid_number VARCHAR(25),
    account_number VARCHAR(11),
    notify_pending BOOLEAN NOT NULL DEFAULT FALSE
);

CREATE TABLE attachment (
    id UUID PRIMARY KEY,
    email_id UUID NOT NULL REFERENCES email (id) ON DELETE CASCADE,
    filename VARCHAR(500),
    content_type VARCHAR(200),
    size BIGINT NOT NULL,
    data BYTEA,
    extracted_text TEXT,
    extraction_status VARCHAR(20),
    drive_file_id VARCHAR(200)
);

CREATE TABLE email_comment (
    id UUID PRIMARY KEY,
    email_id UUID NOT NULL REFERENCES email (id) ON DELETE CASCADE,
    author VARCHAR(200),
    text TEXT NOT NULL,
    created_at TIMESTAMPTZ NOT NULL,
    updated_at TIMESTAMPTZ
);

CREATE TABLE audit_log (
    id UUID PRIMARY KEY,
    created_at TIMESTAMPTZ NOT NULL,
    username VARCHAR(200),
    action VARCHAR(100) NOT NULL,
    email_id UUID,
    details TEXT
);

CREATE TABLE user_profile (
    username VARCHAR(200) PRIMARY KEY,
    display_name VARCHAR(200),
    email VARCHAR(500),
    notify_new_email BOOLEAN NOT NULL DEFAULT TRUE,
    notify_due_date BOOLEAN NOT NULL DEFAULT TRUE,
    hide_submit_form BOOLEAN NOT NULL DEFAULT FALSE
);

CREATE TABLE push_subscription (
    id UUID PRIMARY KEY,
    username VARCHAR(200) NOT NULL,
    endpoint VARCHAR(2000) NOT NULL UNIQUE,
    p256dh VARCHAR(200) NOT NULL,
    auth VARCHAR(200) NOT NULL,
    created_at TIMESTAMPTZ NOT NULL
);

-- The one connected mailbox (id 1) and its OAuth2 tokens.
CREATE TABLE mail_connection (
    id INT PRIMARY KEY,
    account VARCHAR(500),
    access_token TEXT NOT NULL,
    refresh_token TEXT,
    expires_at TIMESTAMPTZ NOT NULL,
    connected_at TIMESTAMPTZ NOT NULL,
    last_poll_at TIMESTAMPTZ,
    last_uid BIGINT NOT NULL DEFAULT 0
);
