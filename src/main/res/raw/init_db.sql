-- Local store of the app, run statement by statement by DatabaseHandler.onCreate.
-- Each statement ends with a semicolon at the end of a line.

-- The signed-in user(s): the account as JSON, the downloaded profile picture apart.
CREATE TABLE user_info (
    id TEXT PRIMARY KEY,
    data TEXT NOT NULL,
    raw_photo BLOB
);

-- The point of sale the user works in (one row: saving another one replaces it), as JSON with
-- its company, address and currencies.
CREATE TABLE point_of_sale (
    id INTEGER PRIMARY KEY,
    name TEXT,
    data TEXT NOT NULL
);

-- Countries offered when the company's country is picked (ISO 3166 alpha-2 codes).
CREATE TABLE country (
    id INTEGER PRIMARY KEY,
    code TEXT NOT NULL UNIQUE,
    name TEXT NOT NULL
);

-- Currencies offered for the point of sale (ISO 4217 codes).
CREATE TABLE currency (
    id INTEGER PRIMARY KEY,
    code TEXT NOT NULL UNIQUE,
    name TEXT NOT NULL,
    symbol TEXT,
    num_decimals INTEGER
);

INSERT INTO country (id, code, name) VALUES
    (1, 'AR', 'Argentina'),
    (2, 'AU', 'Australia'),
    (3, 'AT', 'Austria'),
    (4, 'BE', 'Belgium'),
    (5, 'BR', 'Brazil'),
    (6, 'BG', 'Bulgaria'),
    (7, 'CA', 'Canada'),
    (8, 'CL', 'Chile'),
    (9, 'CN', 'China'),
    (10, 'CO', 'Colombia'),
    (11, 'HR', 'Croatia'),
    (12, 'CY', 'Cyprus'),
    (13, 'CZ', 'Czech Republic'),
    (14, 'DK', 'Denmark'),
    (15, 'EE', 'Estonia'),
    (16, 'FI', 'Finland'),
    (17, 'FR', 'France'),
    (18, 'DE', 'Germany'),
    (19, 'GR', 'Greece'),
    (20, 'HU', 'Hungary'),
    (21, 'IS', 'Iceland'),
    (22, 'IN', 'India'),
    (23, 'IE', 'Ireland'),
    (24, 'IL', 'Israel'),
    (25, 'IT', 'Italy'),
    (26, 'JP', 'Japan'),
    (27, 'LV', 'Latvia'),
    (28, 'LT', 'Lithuania'),
    (29, 'LU', 'Luxembourg'),
    (30, 'MT', 'Malta'),
    (31, 'MX', 'Mexico'),
    (32, 'NL', 'Netherlands'),
    (33, 'NZ', 'New Zealand'),
    (34, 'NO', 'Norway'),
    (35, 'PE', 'Peru'),
    (36, 'PL', 'Poland'),
    (37, 'PT', 'Portugal'),
    (38, 'RO', 'Romania'),
    (39, 'SK', 'Slovakia'),
    (40, 'SI', 'Slovenia'),
    (41, 'ZA', 'South Africa'),
    (42, 'ES', 'Spain'),
    (43, 'SE', 'Sweden'),
    (44, 'CH', 'Switzerland'),
    (45, 'TR', 'Turkey'),
    (46, 'GB', 'United Kingdom'),
    (47, 'US', 'United States');

INSERT INTO currency (id, code, name, symbol, num_decimals) VALUES
    (1, 'EUR', 'Euro', '€', 2),
    (2, 'USD', 'US Dollar', '$', 2),
    (3, 'GBP', 'Pound Sterling', '£', 2),
    (4, 'CHF', 'Swiss Franc', 'CHF', 2),
    (5, 'JPY', 'Yen', '¥', 0),
    (6, 'CAD', 'Canadian Dollar', 'CA$', 2),
    (7, 'AUD', 'Australian Dollar', 'A$', 2),
    (8, 'SEK', 'Swedish Krona', 'kr', 2),
    (9, 'NOK', 'Norwegian Krone', 'kr', 2),
    (10, 'DKK', 'Danish Krone', 'kr', 2),
    (11, 'PLN', 'Zloty', 'zł', 2),
    (12, 'CZK', 'Czech Koruna', 'Kč', 2),
    (13, 'HUF', 'Forint', 'Ft', 2),
    (14, 'RON', 'Romanian Leu', 'lei', 2),
    (15, 'BRL', 'Brazilian Real', 'R$', 2),
    (16, 'MXN', 'Mexican Peso', 'MX$', 2),
    (17, 'INR', 'Indian Rupee', '₹', 2),
    (18, 'CNY', 'Yuan Renminbi', '¥', 2);
