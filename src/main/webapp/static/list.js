/*
 * Fills <tbody> of table #tableId from a list handler that answers the DataTables JSON
 * {sEcho, iTotalRecords, aaData}. columns: the row properties shown (a.b for nested ones); links(row): HTML of the action cell.
 * searchParam: optional [{name, value}] conditions sent as the handler's searchParam.
 */
function loadList(tableId, url, columns, links, start, length, searchParam) {
    start = start || 0;
    length = length || 10;
    var params = 'sEcho=1&iDisplayStart=' + start + '&iDisplayLength=' + length
        + '&iSortCol_0=0&sSortDir_0=desc&bSortable_0=false&mDataProp_0=' + columns[0]
        + '&searchParam=' + encodeURIComponent(JSON.stringify(searchParam || []));
    fetch(url + (url.indexOf('?') < 0 ? '?' : '&') + params, {credentials: 'same-origin'})
        .then(function (r) { return r.json(); })
        .then(function (data) {
            var tbody = document.querySelector('#' + tableId + ' tbody');
            tbody.innerHTML = '';
            data.aaData.forEach(function (row) {
                var tr = document.createElement('tr');
                columns.forEach(function (c) {
                    var td = document.createElement('td');
                    var v = c.split('.').reduce(function (o, k) { return o == null ? o : o[k]; }, row);
                    td.textContent = v == null ? '' : v;
                    tr.appendChild(td);
                });
                if (links) {
                    var td = document.createElement('td');
                    td.innerHTML = links(row);
                    tr.appendChild(td);
                }
                tbody.appendChild(tr);
            });
            var pager = document.getElementById(tableId + 'Pager');
            if (pager) {
                pager.innerHTML = '';
                var total = data.iTotalRecords;
                pager.appendChild(document.createTextNode('total ' + total + ' '));
                if (start > 0) {
                    var prev = document.createElement('a');
                    prev.href = '#';
                    prev.textContent = 'prev';
                    prev.onclick = function () { loadList(tableId, url, columns, links, Math.max(0, start - length), length, searchParam); return false; };
                    pager.appendChild(prev);
                    pager.appendChild(document.createTextNode(' '));
                }
                if (start + length < total) {
                    var next = document.createElement('a');
                    next.href = '#';
                    next.textContent = 'next';
                    next.onclick = function () { loadList(tableId, url, columns, links, start + length, length, searchParam); return false; };
                    pager.appendChild(next);
                }
            }
        });
}
